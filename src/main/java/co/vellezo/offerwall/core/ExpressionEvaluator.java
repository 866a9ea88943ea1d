/*
 * Evaluates an arithmetic expression string to a double in two passes. The first, a shunting-yard
 * pass, tokenizes the trimmed text into numbers, constants, operators, functions, brackets and
 * commas. It inserts '*' for implicit multiplication such as "2pi" or "(1)(2)" and reorders the
 * tokens into reverse Polish notation. The second pass walks that order with a DoubleStack,
 * applying each operator and NumericFunction to the values before it. Token kinds are the int
 * codes the Token subclasses pass up: 1 number, 2 operator, 3 function, 4 opening bracket, 5
 * closing bracket, 6 variable, 7 comma.
 */
package co.vellezo.offerwall.core;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * Keeps no state: every call builds its own maps, stacks and constant table, so calls share no
 * data.
 */
public abstract class ExpressionEvaluator {

    /**
     * Throws IllegalArgumentException for blank input, unparsable chars, misplaced commas,
     * mismatched brackets or too few operands, and UnknownSymbolException for an unrecognised
     * name. Example with '+' and '*' as the usual binary operators: "2*(3+4)" becomes RPN 2 3 4 +
     * * and evaluates by pushing 2, 3, 4, then replacing 3 and 4 with 7, then 2 and 7 with 14.
     */
    public static double evaluate(final String str) {
        // Blank input is rejected before any setup; later steps work on the trimmed text.
        if (str == null || str.trim().length() == 0) {
            throw new IllegalArgumentException("Expression can not be empty");
        }

        // SHUNTING YARD ALGORITHM STEP 1: PARSE AND TOKENIZE THE EXPRESSION STRING IN ORDER TO TRANSFORM IT TO REVERSE POLISH NOTATION
        // expression string to Token[] conversion START
        Map<String, Operator> operatorsMap = new HashMap<>(4);         // a temporary map to speed up the token lookup based on the operator symbol
        Map<String, NumericFunction> functionsMap = new HashMap<>(4); // a temporary map to speed up the token lookup based on the function symbol
        Set<String> variableNames = new HashSet<>(4);        // temporary set of the known variable names
        {
            // Here we add all the built-in operators
            Operator[] builtinOperators = BuiltinOperators.OPERATORS;
            // Reads exactly the first 9 entries of OPERATORS, so that array must hold at least 9.
            // Every char of each symbol must be one of the first 23 ALLOWED_CHARS, or the call
            // fails before any parsing.
            for (int n = 0; n < 9; n++) {
                Operator operator = builtinOperators[n];
                // we do a sanity check
                for (char symbolChar : operator.symbol.toCharArray()) {
                    boolean foundKnownChar = false;
                    for (int k = 0; k < 23; k++) {
                        if (symbolChar == Operator.ALLOWED_CHARS[k]) {
                            foundKnownChar = true;
                            break;
                        }
                    }
                    if (!foundKnownChar) {
                        throw new IllegalArgumentException("The operator symbol '" + operator.symbol + "' is invalid");
                    }
                }
                // Keyed by the whole symbol, so multi-char symbols can be found by the greedy
                // operator lookup below.
                operatorsMap.put(operator.symbol, operator);
            }
        }

        if (str.length() == 0) {
            throw new IllegalArgumentException("The expression can not be empty");
        }

        // built-in constants
        variableNames.add("pi");
        variableNames.add("\u03c0");
        variableNames.add("e");
        variableNames.add("\u03c6");
        // functionsMap is still empty at this point, so this loop only rejects a constant whose
        // name is also a built-in function name.
        for (String variableName : variableNames) {
            if (BuiltinFunctions.get(variableName) != null || functionsMap.containsKey(variableName)) {
                throw new IllegalArgumentException("A variable can not have the same name as a function [" + variableName + "]");
            }
        }

        final Stack<Token> operatorStack = new Stack<>();
        final List<Token> output = new ArrayList<>();
        // All indexes below refer to the trimmed text, so positions in error messages count from
        // its first non-blank char.
        final char[] expressionCharArray = str.trim().toCharArray();
        final int expressionLength = expressionCharArray.length;
        Token lastToken = null; // Tracks the previous token, used for negative number detection

        int i = 0;
        // Each round leaves exactly one new token in lastToken. Rounds that insert an implicit '*'
        // do not advance i, so the same char is read again in the next round.
        while (expressionCharArray.length > i) {
            char ch = expressionCharArray[i];
            // The text is trimmed, so its last char is never whitespace and this skip cannot run
            // past the end.
            while (Character.isWhitespace(ch)) {
                ch = expressionCharArray[++i];
            }
            // The labeled block lets each branch break straight to the switch below once lastToken
            // is set.
            TOKENIZE:
            {
                // A number may begin with a digit or with '.'.
                if (Character.isDigit(ch) || (ch == '.')) {
                    if (lastToken != null) {
                        int type = lastToken.type;
                        // a number directly after a number can not be parsed
                        if (type == 1) {
                            // For example "2 3": the whitespace is skipped, so the 3 directly
                            // follows the number token.
                            throw new IllegalArgumentException("Unable to parse char '" + ch + "' (Code:" + (int) ch + ") at [" + i + "]");
                        }
                        // implicit multiplication, the number is parsed in the next round
                        if (type != 2 && type != 4 && type != 3 && type != 7) {
                            // Reached after a closing bracket (5) or a variable (6): "(2)3"
                            // becomes (2)*3, and "pi2" becomes pi*2.
                            lastToken = new OperatorToken(OperatorResolver.resolve('*', 2));
                            break TOKENIZE;
                        }
                    }
                    // detect number boundaries and parse it
                    int finish = i + 1;
                    // Scanning runs only when another char follows; a number in the last position
                    // is a single char.
                    if (expressionLength > finish) {
                        int unparsedNumberLength = 1;
                        int lookaheadIndex;
                        // Extends the number over digits, '.', 'e' and 'E', and over '+' or '-'
                        // only directly after an exponent marker. For example, in "1.5e-3*2" it
                        // stops at '*' with length 6.
                        while (true) {
                            lookaheadIndex = i + unparsedNumberLength;
                            if (expressionLength <= lookaheadIndex) {
                                break;
                            }
                            char lookaheadChar = expressionCharArray[lookaheadIndex];
                            char previousChar = expressionCharArray[lookaheadIndex - 1];
                            boolean afterExponent = previousChar == 'e' || previousChar == 'E';
                            if (!Character.isDigit(lookaheadChar) && lookaheadChar != '.' && lookaheadChar != 'e' && lookaheadChar != 'E'
                                    && (!afterExponent || lookaheadChar != '-' && lookaheadChar != '+')) {
                                break;
                            }
                            unparsedNumberLength++;
                            finish++;
                        }
                        // Steps back to the last char the scan accepted.
                        lookaheadIndex--;
                        // a trailing exponent marker does not belong to the number
                        char lastChar = expressionCharArray[lookaheadIndex];
                        // For example "2e" keeps only "2"; the 'e' is then read as the constant e
                        // behind an implicit '*', giving 2*e.
                        if (lastChar == 'e' || lastChar == 'E') {
                            unparsedNumberLength--;
                            finish--;
                        }
                        // NumberToken is built from the char slice that starts at i and has the
                        // accepted length.
                        lastToken = new NumberToken(expressionCharArray, i, unparsedNumberLength);
                    } else {
                        // The expression's last char on its own, such as the "7" in "2*7".
                        lastToken = new NumberToken(Double.parseDouble(String.valueOf(ch)));
                    }
                    i = finish;
                } else if (ch == ',') {
                    i++;
                    // A comma only ends the current argument; case 7 below checks that it sits
                    // inside brackets.
                    lastToken = new FunctionSeparatorToken();
                } else if ((ch == '(') || (ch == '{') || (ch == '[')) {
                    int type;
                    // After a number, variable or closing bracket, an opening bracket implies '*',
                    // so "2(3)" becomes 2*(3). i stays put in that case, so the bracket is pushed
                    // in the next round.
                    if (lastToken != null && (type = lastToken.type) != 2 && type != 4 && type != 3 && type != 7) {
                        lastToken = new OperatorToken(OperatorResolver.resolve('*', 2));
                    } else {
                        lastToken = new OpenParenToken();
                        i++;
                    }
                } else if ((ch == ')') || (ch == '}') || (ch == ']')) {
                    // Any of ')', '}' or ']' closes the innermost open bracket whatever its shape,
                    // so "(1]" is accepted.
                    lastToken = new RightParenToken();
                    i++;
                } else {
                    // Only chars in ALLOWED_CHARS start an operator; every other char falls
                    // through to the name parsing after this loop.
                    for (int k = 0; k < 23; k++) { // original operator code
                        if (ch != Operator.ALLOWED_CHARS[k]) {
                            continue;
                        }
                        StringBuilder symbolBuilder = new StringBuilder();
                        symbolBuilder.append(ch);
                        int unparsedOperatorChars = 1;
                        SYAL_OPERATOR:
                        while (unparsedOperatorChars + i < expressionLength) { // there are still unparsed operators
                            char lookaheadChar = expressionCharArray[unparsedOperatorChars + i];
                            for (int m = 0; m < 23; m++) {
                                if (lookaheadChar == Operator.ALLOWED_CHARS[m]) {
                                    unparsedOperatorChars++;
                                    symbolBuilder.append(expressionCharArray[i + unparsedOperatorChars - 1]);
                                    continue SYAL_OPERATOR;
                                }
                            }
                            break;
                        }

                        Operator operator = null;
                        // Tries the candidate, then drops its last char until a symbol resolves. A
                        // known multi-char symbol therefore wins over its prefix, and any leftover
                        // chars are read in the next round.
                        while (symbolBuilder.length() > 0) {
                            String operatorSymbol = symbolBuilder.toString();
                            operator = operatorsMap.get(operatorSymbol);
                            // Only a one-char symbol missing from operatorsMap goes to
                            // OperatorResolver, which receives the char and the operand count
                            // chosen here.
                            if (operator == null && operatorSymbol.length() == 1) {
                                // One more check for the unary operator special case
                                int operandCount = 1;
                                if (lastToken != null) {
                                    int lastType = lastToken.type;
                                    if ((lastType != 4) && (lastType != 7)) {
                                        if (lastType == 2) {
                                            Operator lastOperator = ((OperatorToken) lastToken).operator;
                                            operandCount = ((lastOperator.operandCount == 2) || ((lastOperator.operandCount == 1) && !lastOperator.leftAssociative)) ? 1 : 2;
                                        } else {
                                            operandCount = 2;
                                        }
                                    }
                                }
                                operator = OperatorResolver.resolve(operatorSymbol.charAt(0), operandCount);
                            }
                            if (operator != null) {
                                break;
                            }
                            // we remove the last char and try to parse an operator that has a length one less than the current
                            symbolBuilder.setLength(symbolBuilder.length() - 1);
                        }

                        // Advances past exactly the chars of the resolved symbol.
                        i += symbolBuilder.length();
                        lastToken = new OperatorToken(operator);
                        break TOKENIZE;
                    }
                    // parse for functions, variables or unknowns
                    if (!Character.isLetter(ch) && ch != '_') {
                        throw new IllegalArgumentException("Unable to parse char '" + ch + "' (Code:" + (int) ch + ") at [" + i + "]");
                    }
                    int type;
                    // Implicit '*' before a name, so "2pi" becomes 2*pi; i is not moved and the
                    // name is read in the next round.
                    if ((lastToken != null) && ((type = lastToken.type) != 2) && (type != 4) && (type != 3) && (type != 7)) {
                        lastToken = new OperatorToken(OperatorResolver.resolve('*', 2));
                    } else {
                        int finish;
                        // finish marks where the name starts; it sets the next i and is the
                        // position reported if the name is unknown.
                        if (expressionLength <= i) {
                            finish = i + 1;
                        } else {
                            finish = i;
                        }

                        int countOperatorChars = 1, lastValidLength = 1;
                        // Cleared so that finding no known name can be detected after the scan.
                        lastToken = null;
                        NumericFunction operatorFunction;
                        // Tries every prefix of the name run and keeps the longest one that is a
                        // constant or a function, checking functionsMap before BuiltinFunctions.
                        // For example "pix" matches "pi" and leaves "x" for the next round.
                        while (expressionLength > (i + countOperatorChars - 1)) {
                            char lookaheadChar = expressionCharArray[i + countOperatorChars - 1];
                            if (!Character.isLetter(lookaheadChar) && !Character.isDigit(lookaheadChar) && lookaheadChar != '_' && lookaheadChar != '.') {
                                break;
                            }
                            String functionOrVariable = new String(expressionCharArray, i, countOperatorChars);
                            if (variableNames.contains(functionOrVariable)) {
                                lastToken = new VariableToken(functionOrVariable);
                                lastValidLength = countOperatorChars;
                            } else {
                                operatorFunction = functionsMap.get(functionOrVariable);
                                if (operatorFunction == null) {
                                    operatorFunction = BuiltinFunctions.get(functionOrVariable);
                                }
                                if (operatorFunction != null) {
                                    lastToken = new FunctionToken(operatorFunction);
                                    lastValidLength = countOperatorChars;
                                }
                            }
                            countOperatorChars++;
                        }

                        if (lastToken == null) {
                            // No prefix matched: reports the text, the name's start and how far
                            // the scan reached.
                            throw new UnknownSymbolException(new String(expressionCharArray), finish, countOperatorChars);
                        }

                        // Skips only the matched prefix; the rest of the run is tokenized in the
                        // next round.
                        i = finish + lastValidLength;
                    }
                }
            }
            // Shunting-yard placement: values go straight to output, and functions and opening
            // brackets wait on operatorStack. An operator first moves to output the stacked
            // operators that must run before it.
            switch (lastToken.type) {
                case 1:
                case 6:
                    output.add(lastToken);
                    continue;
                case 2:
                    // Pops while the stacked operator binds at least as tightly, for a
                    // left-associative new operator, or strictly tighter, for a right-associative
                    // one; a unary operator never pops a binary one. With '-' left-associative,
                    // the second '-' in "8-3-2" pops the first, giving RPN 8 3 - 2 - = 3.
                    while (!operatorStack.empty() && operatorStack.peek().type == 2) {
                        OperatorToken op1 = (OperatorToken) lastToken;
                        OperatorToken op2 = (OperatorToken) operatorStack.peek();
                        Operator operator = op1.operator;
                        if (operator.operandCount == 1 && op2.operator.operandCount == 2
                                || (!operator.leftAssociative || operator.precedence > op2.operator.precedence)
                                && operator.precedence >= op2.operator.precedence) {
                            break;
                        }
                        output.add(operatorStack.pop());
                    }
                    operatorStack.push(lastToken);
                    continue;
                case 3:
                    // A function waits on the stack until its closing bracket is handled in case
                    // 5.
                    operatorStack.add(lastToken);
                    continue;
                case 4:
                    operatorStack.push(lastToken);
                    continue;
                case 5:
                    // Moves operators to output back to the opening bracket. If no bracket is
                    // open, the stack empties and peek throws EmptyStackException.
                    while (operatorStack.peek().type != 4) {
                        output.add(operatorStack.pop());
                    }
                    // Discards the opening bracket, then emits a function waiting just outside it,
                    // so a call's arguments precede the function in RPN.
                    operatorStack.pop();
                    if (!operatorStack.isEmpty() && operatorStack.peek().type == 3) {
                        output.add(operatorStack.pop());
                    }
                    continue;
                case 7:
                    // Flushes the finished argument's operators but leaves the opening bracket, so
                    // later arguments stay inside the same call.
                    while (!operatorStack.empty() && operatorStack.peek().type != 4) {
                        output.add(operatorStack.pop());
                    }
                    if (operatorStack.empty() || operatorStack.peek().type != 4) {
                        throw new IllegalArgumentException("Misplaced function separator ',' or mismatched parentheses");
                    }
                    continue;
                default:
                    throw new IllegalArgumentException("Unknown Token type encountered. This should not happen");
            }
        }
        // STEP 4: APPEND ANY REMAINING OPERATORS TO THE OUTPUT QUEUE
        while (!operatorStack.empty()) {
            Token token = operatorStack.pop();
            int type = token.type;
            // An opening bracket still on the stack here was never closed.
            if (type == 5 || type == 4) {
                throw new IllegalArgumentException("Mismatched parentheses detected. Please check the expression");
            }
            output.add(token);
        }
        // expression string to tokens[] conversion END

        // now we have the expression in RPN stored in a Token[]
        Token[] rpn = output.toArray(new Token[0]);
        // STEP 2: EVALUATE THE EXPESSION IN RPN FORM
        functionsMap.keySet();
        // Gives a value to each of the four names the tokenizer accepts as variables.
        Map<String, Double> variables = new HashMap<>(4);

        // set up default variables
        {
            variables.put("pi", 3.14159265358979323846);
            variables.put("\u03c0", 3.14159265358979323846);
            variables.put("\u03c6", 1.61803398874);
            variables.put("e", 2.7182818284590452353602874713527);
        }

        // Holds intermediate values; the number of values it holds is top + 1.
        DoubleStack stack = new DoubleStack();

        // go through every token
        for (Token token : rpn) {
            int type = token.type;
            if (type == 1) {
                stack.push(((NumberToken) token).value);
            } else if (type == 6) {
                String variableName = ((VariableToken) token).name;
                Double value = variables.get(variableName);
                if (value == null) {
                    throw new IllegalArgumentException("No value has been set for the setVariable '" + variableName + "'.");
                }
                stack.push(value.doubleValue());
            } else if (type == 2) {
                OperatorToken operatorToken = (OperatorToken) token;
                int operandCount = operatorToken.operator.operandCount;

                // Checks that enough values are present before popping; for example, a binary
                // operator with only one value fails here.
                if (stack.top + 1 < operandCount) {
                    throw new IllegalArgumentException("Invalid number of operands available for '" + operatorToken.operator.symbol + "' operator");
                }

                // pop the operator's 2 operands and add the result
                if (operandCount == 2) {
                    // The right operand is popped first because it was pushed last, so RPN "8 3 -"
                    // computes 8 - 3 rather than 3 - 8.
                    double rightArg = stack.pop();
                    double leftArg = stack.pop();
                    stack.push(operatorToken.operator.apply(leftArg, rightArg));
                } else if (operandCount == 1) {
                    double arg = stack.pop();
                    stack.push(operatorToken.operator.apply(arg));
                }
            } else if (type == 3) {
                FunctionToken func = (FunctionToken) token;
                int numArguments = func.function.argumentCount;
                if (stack.top + 1 < numArguments) {
                    throw new IllegalArgumentException("Invalid number of arguments available for '" + func.function.name + "' function");
                }

                // collect the arguments from the stack
                final double[] args = new double[numArguments];
                // Fills args from the end, so args[0] is the first written argument: for a
                // two-argument call on 1 and 2, the stack holds 1, 2 and args becomes {1, 2}.
                for (int j = numArguments - 1; j >= 0; j--) {
                    args[j] = stack.pop();
                }

                stack.push(func.function.apply(args));
            }
        }

        // More than one value left means operands were never consumed, for example when a
        // one-argument function is given two arguments.
        if (stack.top + 1 > 1) {
            throw new IllegalArgumentException("Invalid number of items on the output queue. Might be caused by an invalid number of arguments for a function.");
        }
        // With nothing left, as for "()", this pop throws EmptyStackException.
        return stack.pop();
    }
}
