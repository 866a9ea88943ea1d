package app.phone

import java.util.regex.Pattern

private const val PHONE_NUMBER_PREFIXES = "010|011|012|013|014|015|016|017|018|019"

// Matches a mobile number with a 010-019 prefix, allowing dashes, spaces or a closing parenthesis between the parts.
fun String.isValidPhoneNumber(): Boolean {
    // Whitespace may surround the number. "010-1234-5678" and "011) 123 4567" both match.
    val pattern = Pattern.compile("^\\s*($PHONE_NUMBER_PREFIXES)(-|\\)|\\s)*(\\d{3,4})(-|\\s)*(\\d{4})\\s*$")
    return pattern.matcher(this).matches()
}
