/*
 * Effect2 outcomes of verification. PhoneVerifiedOutcome carries the verified phone number, the
 * auth context and a member that may be null.
 */
package app.ralrono

import app.effect3.Effect2
import auth.AuthContext
import com.meltatec.feature.auth.domain.dto.RegisteredMember

public sealed class VerificationOutcome : Effect2() {
    public class PhoneVerifiedOutcome(
        public val registeredMember: RegisteredMember?,
        public val verifiedPhoneNumber: String,
        public val authContext: AuthContext,
    ) : VerificationOutcome()
}
