/*
 * Calls the wrapped provider, casts its result to TextFieldValueState and returns that state's
 * getText(). It can sit on top of any getter here that returns a TextFieldValueState.
 */
package app.auth.ui;

import verification.TextFieldValueState;

import kotlin.jvm.functions.Function0;

public final class ResultValueGetter implements Function0 {

    public final Function0 stateProvider;

    public ResultValueGetter(Function0 stateProvider) {
        this.stateProvider = stateProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((TextFieldValueState) this.stateProvider.invoke()).getText();
    }
}
