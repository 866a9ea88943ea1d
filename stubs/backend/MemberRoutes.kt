// Stand-in backend's member routes: tokens, sign-up and sign-in, the member's own data, agreements, verification codes, addresses and notifications.
package backend

import com.google.gson.JsonObject

object MemberRoutes {
    /** The activity notifications a member can turn on: group title to (code, title). */
    private val ACTIVITY_ALARMS = listOf(
        "쇼핑 알림" to listOf("LIKED_GOODS_DISCOUNT" to "찜한 상품 할인", "RESTOCK" to "재입고", "COUPON_EXPIRE" to "쿠폰 만료 예정"),
        "활동 알림" to listOf("REVIEW_LIKE" to "내 리뷰 좋아요", "FAVORITE_MARKET_NEW_GOODS" to "즐겨찾기 마켓 신상품"),
    )

    /** Delivery addresses offered beside the member's own in the identity check. */
    private val OTHER_ADDRESSES = listOf("서울특별시 강남구 테헤란로 152", "부산광역시 해운대구 센텀중앙로 79", "경기도 성남시 분당구 판교역로 235")

    fun register(route: Register) {
        // Tokens, sign-up, sign-in
        route("GET", "anonymous/token") { c ->
            // An anonymous client keeps what it did when it asks again with its old token.
            val id = Tokens.read(c.request.header("x-anonymous-token") ?: "")?.str("anonymous_id") ?: c.store.nextId().toString()
            obj("token" to Tokens.issue(obj("anonymous_id" to id)))
        }
        // The sign-in form reads a failed field's code as a number too: 1 email, 2 password.
        route("POST", "login") { c -> obj("token" to token(c, signIn(c, fieldCodes = true))) }
        route("PATCH", "ably-login/sign-in-by-email") { c -> obj("token" to token(c, signIn(c)), "is_new" to false, "is_new_to_app" to false) }
        route("POST", "register") { c -> obj("token" to token(c, signUp(c))) }
        // The sign-up screen reads a failed field's code as a number: 1 email, 2 password.
        route("POST", "sign-up/email") { c -> obj("token" to token(c, signUp(c, fieldCodes = true))) }
        route("POST", "sign-in/{channel}") { c -> social(c) }
        route("POST", "ably-login/sign-in-by-social/{channel}") { c -> social(c) }
        route("POST", "login/{channel}") { c -> social(c) }
        route("GET", "logout") { _ -> null }
        route("DELETE", "leave") { c ->
            val member = c.requireMember()
            c.store.members.remove(member)
            null
        }
        route("POST", "auth/account-terms-agreement/verify") { c -> agreement(c, c.request.bodyString("email"), "email") }
        route("POST", "ably-login/verify") { c -> agreement(c, c.request.bodyString("email"), "email") }
        route("POST", "auth/account-terms-agreement/{channel}/verify") { c -> agreement(c, socialKey(c), c.path("channel")) }
        route("POST", "auth/account-terms-agreement") { c -> c.store.member(signIn(c).long("sno"))?.addProperty("terms_agreed", true); null }
        route("POST", "ably-login/account-terms-agreement") { c -> c.identity.memberSno?.let { c.store.member(it) }?.addProperty("terms_agreed", true); null }
        route("POST", "auth/account-terms-agreement/{channel}") { c -> findSocial(c)?.addProperty("terms_agreed", true); null }
        route("POST", "ably-login/social-account-type") { c ->
            obj("social_account_type" to (findSocial(c)?.str("channel")?.uppercase() ?: "NONE"))
        }

        // The member
        route("GET", "members/me") { c ->
            c.identity.memberSno?.let { c.store.member(it) }?.let { c.shapes.member(it) } ?: c.shapes.anonymousMember()
        }
        route("PUT", "members/me") { c ->
            val member = c.requireMember()
            val body = c.request.bodyObject()
            listOf("name", "birth_date", "height", "weight", "top", "bottom", "shoes", "body_type", "gender").forEach { key ->
                if (body.has(key)) member.add(key, body.get(key))
            }
            null
        }
        route("PATCH", "members/me/mobile") { c ->
            val member = c.requireMember()
            member.addProperty("mobile", c.request.bodyString("mobile") ?: c.request.bodyString("phone_number") ?: throw ApiError(400, "mobile is required"))
            null
        }
        route("GET", "members/me/activity-count") { c ->
            obj("sno" to (c.identity.memberSno?.toString() ?: c.identity.anonymousSno), "is_anonymous" to (c.identity.memberSno == null),
                "carts_count" to c.user.cart.size, "likes_count" to c.user.likes.size, "favorites_count" to c.user.favoriteMarkets.size)
        }
        for ((path, key) in listOf("push_agreement" to "push", "push_agreement/night" to "night_push", "sms_agreement" to "sms",
            "review_like_push_agreement" to "review_like_push")) {
            route("POST", "members/me/$path") { c -> c.user.agreements[key] = Json.now(); null }
            route("DELETE", "members/me/$path") { c -> c.user.agreements.remove(key); null }
        }
        route("GET", "members/me/notification-agreements") { c ->
            obj("agreements" to c.user.agreements.map { obj("type" to it.key, "agreed_at" to it.value) },
                "item_list" to ACTIVITY_ALARMS.map { (group, alarms) -> obj("title" to group, "description" to "$group 을 받을지 골라요",
                    "alarm_list" to alarms.map { (code, title) -> obj("title" to title, "description" to null, "push_notification_code" to code, "is_on" to (code in c.user.agreements)) }) })
        }
        route("POST", "members/me/notification-agreements") { c ->
            (c.request.bodyObject().strings("types") + listOfNotNull(c.request.bodyString("type"), c.request.bodyString("code"))).forEach { c.user.agreements[it] = Json.now() }
            null
        }
        route("DELETE", "members/me/notification-agreements") { c ->
            (c.request.bodyObject().strings("types") + listOfNotNull(c.request.bodyString("type"), c.request.bodyString("code"))).forEach { c.user.agreements.remove(it) }
            null
        }

        // Verification codes: the code is answered in auth_code, as the app's VerificationCode reads it.
        route("POST", "verification_code/issue") { c -> issueCode(c) }
        route("POST", "verification_code/poc/issue") { c -> issueCode(c) }
        route("POST", "verification/issue") { c -> issueCode(c) }
        route("POST", "verification/email/issue") { c -> issueEmailCode(c) }
        route("POST", "verification_code/verify") { c -> verifyCode(c) }
        route("POST", "verification_code/poc/verify") { c -> verifyCode(c) }
        route("POST", "verification/validate") { c -> verifyCode(c) }
        // The email verification's code gives an access code for the member, as the password recovery's does.
        route("POST", "verification/email/validate") { c ->
            val access = "A" + c.store.nextId()
            c.store.accessCodes[access] = recoveredMember(c).long("sno")
            obj("access_code" to access, "remain_seconds" to 600)
        }

        // Account recovery: a code sent to the member's phone or email, then an access code that
        // sets a new password (or shows the email).
        route("POST", "members/recover-password") { c -> recoveryCode(c) }
        route("POST", "members/recover-email") { c -> recoveryCode(c) }
        route("POST", "members/validate-password-auth") { c ->
            val access = "A" + c.store.nextId()
            c.store.accessCodes[access] = recoveredMember(c).long("sno")
            obj("access_code" to access, "remain_seconds" to 600)
        }
        route("POST", "members/validate-email-auth") { c ->
            val member = recoveredMember(c)
            obj("member_sno" to member.long("sno"), "member_email" to member.str("email"))
        }
        route("POST", "members/reset-password") { c -> resetPassword(c) }
        route("POST", "members/reset_password") { c -> resetPassword(c) }
        route("POST", "members/register-mobile") { c ->
            val member = c.requireMember()
            val phone = c.request.bodyString("phone_number") ?: throw ApiError(400, "phone_number is required")
            val holder = c.store.members.firstOrNull { it.str("mobile") == phone && it !== member }
            if (holder != null && c.request.bodyString("is_occupying_mobile") != "true") throw ApiError(409, "이미 다른 계정에 등록된 번호예요", "DUPLICATED_PHONE_NUMBER")
            holder?.remove("mobile")
            member.addProperty("mobile", phone)
            null
        }
        // A password for the member the phone verification found (by the verified number): the email
        // must be that member's own (code 22); a number no member holds is no longer verified (code 20).
        route("POST", "members/email/register-password") { c ->
            val member = c.store.members.firstOrNull { it.str("mobile") == c.request.bodyString("phone_number") }
                ?: throw ApiError(400, "휴대폰 인증 시간이 지났어요. 다시 인증해 주세요", "20")
            val email = c.request.bodyString("email")?.trim()
            if (email == null || (member.str("email") != null && !member.str("email").equals(email, ignoreCase = true)))
                throw ApiError(400, "가입할 때 쓴 이메일과 달라요", "22")
            member.addProperty("email", email)
            member.addProperty("password", c.request.bodyString("password"))
            null
        }

        // The identity check that reveals a member's full email: the receiver name of the member's
        // latest order, then its delivery address picked among others.
        route("POST", "members/recover-full-email/check-order-receiver-name") { c ->
            val order = latestOrder(c, c.request.bodyLong("order_sno")).second
            if (c.request.bodyString("answer")?.trim() != order.str("receiver_name")) throw ApiError(400, "주문자 이름이 일치하지 않아요", "22")
            null
        }
        route("GET", "members/recover-full-email/order-address-questions") { c ->
            val address = latestOrder(c, c.request.qLong("order_sno")).second.str("address")!!
            obj("questions" to (OTHER_ADDRESSES.take(3) + address).sorted())
        }
        route("POST", "members/recover-full-email/check-order-address") { c ->
            val (member, order) = latestOrder(c, c.request.bodyLong("order_sno"))
            if (c.request.bodyString("answer") != order.str("address")) throw ApiError(400, "배송지가 일치하지 않아요", "22")
            obj("email" to member.str("email"))
        }

        // The member's points of contact (name, relation, mobile).
        route("GET", "members/me/poc") { c -> c.requireMember(); obj("poc_list" to c.user.contacts) }
        route("POST", "members/me/poc") { c ->
            c.requireMember()
            val body = c.request.bodyObject()
            val fields = listOf("name", "relation", "mobile").map { it to (body.str(it)?.takeIf { v -> v.isNotBlank() } ?: throw ApiError(400, "$it is required")) }
            if (c.user.contacts.any { it.str("mobile") == body.str("mobile") }) throw ApiError(409, "이미 등록된 연락처예요", "DUPLICATED")
            c.user.contacts.add(obj("sno" to c.store.nextId().toInt(), *fields.toTypedArray()))
            null
        }
        route("DELETE", "members/me/poc/{poc_sno}") { c ->
            c.requireMember()
            if (!c.user.contacts.removeIf { it.long("sno") == c.pathLong("poc_sno") }) throw ApiError(404, "no contact", "NOT_FOUND")
            null
        }
        // The welcome page after sign-up: the new member's name and the coupons waiting for them.
        route("GET", "onboard/welcome") { c ->
            val member = c.requireMember()
            val open = c.store.coupons.filter { it.longOrNull("market_sno") == null && it.get("goods_snos")?.isJsonNull != false && !c.shapes.couponIssued(it) }
            obj("item" to obj("title" to "${member.str("name")}님, 환영해요", "subtitle" to "지금 받을 수 있는 쿠폰 ${open.size}장",
                "notice" to open.joinToString(" · ") { it.str("name")!! }, "image_url" to c.shapes.image("welcome", member.long("sno")),
                "button_info" to obj("text" to "쿠폰 받으러 가기", "deeplink" to "shopapp://coupons")))
        }

        // Addresses
        route("GET", "members/me/addresses") { c -> obj("addresses" to addressesOf(c)) }
        route("POST", "members/me/addresses") { c ->
            val list = addressesOf(c)
            val address = c.request.bodyObject().with("sno" to c.store.nextId(), "is_default_address" to list.isEmpty())
            list.add(address)
            obj("address" to address)
        }
        route("PUT", "members/me/addresses/{address_sno}") { c ->
            val address = address(c)
            c.request.bodyObject().entrySet().forEach { (k, v) -> if (k != "sno") address.add(k, v) }
            obj("address" to address)
        }
        route("DELETE", "members/me/addresses/{address_sno}") { c -> addressesOf(c).remove(address(c)); null }
        route("PUT", "members/me/change_default_address") { c ->
            val sno = c.request.bodyLong("address_sno") ?: c.request.bodyLong("sno") ?: throw ApiError(400, "address_sno is required")
            addressesOf(c).forEach { it.addProperty("is_default_address", it.long("sno") == sno) }
            null
        }

        // Notifications
        route("GET", "notifications") { c ->
            val category = c.request.q("category")?.takeIf { it != "all" && it.isNotBlank() }
            val all = (c.user.ownNotifications + c.store.notifications)
                .filter { category == null || it.str("category") == category }
                .sortedByDescending { it.str("notified_at") }
            obj("notifications" to GoodsQuery.afterSno(all, c.request.qLong("last_sno"), { it.long("sno") }).map { c.shapes.notification(it) })
        }
        route("POST", "notifications/{sno}/check") { c -> c.user.readNotifications.add(c.pathLong("sno")); null }
        route("POST", "notifications/{notification_sno}/check") { c -> c.user.readNotifications.add(c.pathLong("notification_sno")); null }
    }

    /** The member whose latest order is [orderSno], with that order. */
    private fun latestOrder(c: Call, orderSno: Long?): Pair<JsonObject, JsonObject> =
        c.store.members.firstNotNullOfOrNull { m -> m.getAsJsonObject("latest_order")?.takeIf { orderSno != null && it.long("sno") == orderSno }?.let { m to it } }
            ?: throw ApiError(404, "주문 정보를 찾을 수 없어요. 고객센터로 문의해 주세요", "23")

    /** The sno of [member]'s latest order, which the identity check asks about. */
    private fun orderSno(member: JsonObject): Long? = member.getAsJsonObject("latest_order")?.longOrNull("sno")

    private fun token(c: Call, member: JsonObject): String {
        // What an anonymous client did before signing in stays with the member.
        val before = c.store.userState(c.identity.key)
        val after = c.store.userState("m${member.long("sno")}")
        if (c.identity.memberSno == null && before !== after) {
            before.cart.forEach { line -> if (after.cart.none { it.optionSno == line.optionSno }) after.cart.add(line) }
            before.likes.forEach { (goods, folder) -> after.likes.putIfAbsent(goods, if (after.folders.any { it.sno == folder }) folder else 0L) }
            after.downloadedCoupons.addAll(before.downloadedCoupons)
            after.favoriteMarkets.addAll(before.favoriteMarkets)
        }
        return Tokens.issue(obj("member_sno" to member.long("sno")))
    }

    private fun signIn(c: Call, fieldCodes: Boolean = false): JsonObject {
        val email = c.request.bodyString("email")?.trim() ?: throw ApiError(400, "이메일을 입력해 주세요", if (fieldCodes) "1" else "BAD_REQUEST")
        val password = c.request.bodyString("password") ?: throw ApiError(400, "비밀번호를 입력해 주세요", if (fieldCodes) "2" else "BAD_REQUEST")
        val member = c.store.members.firstOrNull { it.str("email").equals(email, ignoreCase = true) }
        if (fieldCodes && member == null) throw ApiError(400, "가입되지 않은 이메일이에요", "1")
        if (fieldCodes && member!!.str("password") != password) throw ApiError(400, "비밀번호가 맞지 않아요", "2")
        if (member == null || member.str("password") != password) throw ApiError(400, "이메일 또는 비밀번호가 맞지 않아요", "INVALID_CREDENTIALS")
        return member
    }

    private fun signUp(c: Call, fieldCodes: Boolean = false): JsonObject {
        val body = c.request.bodyObject()
        val emailCode = if (fieldCodes) "1" else "BAD_REQUEST"
        val passwordCode = if (fieldCodes) "2" else "BAD_REQUEST"
        val email = body.str("email")?.trim() ?: throw ApiError(400, "이메일을 입력해 주세요", emailCode)
        val password = body.str("password") ?: throw ApiError(400, "비밀번호를 입력해 주세요", passwordCode)
        if (!email.contains('@')) throw ApiError(400, "이메일 형식이 맞지 않아요", emailCode)
        if (password.length < 6) throw ApiError(400, "비밀번호는 6자 이상이어야 해요", passwordCode)
        if (c.store.members.any { it.str("email").equals(email, ignoreCase = true) })
            throw ApiError(409, "이미 가입된 이메일이에요", if (fieldCodes) "1" else "DUPLICATED_EMAIL")
        val member = obj("sno" to c.store.nextId(), "email" to email, "password" to password,
            "name" to (body.str("name") ?: email.substringBefore('@')), "level" to 30, "emoney" to 0,
            "mobile" to (body.str("phone_number") ?: body.str("mobile")), "birth_date" to body.str("birth_date"),
            "gender" to body.str("gender"), "registered_at" to Json.now(), "channel" to "email",
            "terms_agreed" to (body.str("is_unified_account_terms_agreed") == "true"))
        c.store.members.add(member)
        return member
    }

    /** A social sign-in's account key: channel plus the id (or token) the body names. */
    private fun socialKey(c: Call): String {
        val body = c.request.bodyObject()
        val id = listOf("uid", "id", "social_id", "access_token", "token", "id_token", "code").firstNotNullOfOrNull { body.str(it) }
            ?: throw ApiError(400, "social token is required")
        return "${c.path("channel")}:$id"
    }

    private fun findSocial(c: Call): JsonObject? =
        if (c.params.containsKey("channel")) socialKey(c).let { key -> c.store.members.firstOrNull { it.str("social_key") == key } }
        else c.store.members.firstOrNull { it.str("email") == c.request.bodyString("email") }

    private fun social(c: Call): JsonObject {
        val key = socialKey(c)
        var member = c.store.members.firstOrNull { it.str("social_key") == key }
        val isNew = member == null
        if (member == null) {
            member = obj("sno" to c.store.nextId(), "email" to c.request.bodyString("email"), "password" to null,
                "name" to (c.request.bodyString("name") ?: "${c.path("channel")} 회원"), "level" to 30, "emoney" to 0,
                "registered_at" to Json.now(), "channel" to c.path("channel"), "social_key" to key)
            c.store.members.add(member)
        }
        return obj("token" to token(c, member), "is_new" to isNew, "is_new_to_app" to isNew)
    }

    /** An account under [emailOrKey]; registered_member names it only when it signed up on another channel than [channel]. */
    private fun agreement(c: Call, emailOrKey: String?, channel: String): JsonObject {
        val member = c.store.members.firstOrNull { emailOrKey != null && (it.str("email") == emailOrKey || it.str("social_key") == emailOrKey) }
        return obj("is_new_member" to (member == null), "unified_account_terms_agreed" to (member?.bool("terms_agreed") ?: false),
            "registered_member" to member?.takeIf { (it.str("channel") ?: "email") != channel }?.let { obj("sno" to it.long("sno"), "email" to it.str("email"), "channel" to (it.str("channel") ?: "email"),
                "channels" to listOf(it.str("channel") ?: "email"), "order_sno" to orderSno(it)) },
            "input_field_data" to null, "login_type" to member?.str("channel"))
    }

    private fun issueCode(c: Call): JsonObject {
        val target = c.request.bodyString("phone_number") ?: c.request.bodyString("mobile") ?: c.request.bodyString("email")
            ?: throw ApiError(400, "phone_number is required")
        val publicCode = "P" + c.store.nextId()
        val authCode = "%06d".format(Math.floorMod(target.hashCode() * 31 + publicCode.hashCode(), 1_000_000))
        c.store.verificationCodes[publicCode] = target to authCode
        val registered = c.store.members.firstOrNull { it.str("mobile") == target || it.str("email") == target }
        return obj("public_code" to publicCode, "remain_seconds" to 180, "auth_code" to authCode, "success" to true,
            "data" to obj("public_code" to publicCode, "remain_seconds" to 180,
                "registered_member" to registered?.let { obj("sno" to it.long("sno"), "email" to it.str("email"), "channel" to (it.str("channel") ?: "email"), "channels" to null, "order_sno" to orderSno(it)) }))
    }

    /** A code to the body's email, only when it is the email of the member the body names. */
    private fun issueEmailCode(c: Call): JsonObject {
        val member = c.store.member(c.request.bodyLong("member_sno") ?: throw ApiError(400, "member_sno is required"))
            ?: throw ApiError(404, "가입된 계정이 없어요", "NOT_FOUND")
        if (!member.str("email").equals(c.request.bodyString("email") ?: throw ApiError(400, "email is required"), ignoreCase = true))
            throw ApiError(400, "가입된 이메일과 일치하지 않아요", "EMAIL_MISMATCH")
        return issueCode(c)
    }

    private fun verifyCode(c: Call): JsonObject {
        val publicCode = c.request.bodyString("public_code") ?: throw ApiError(400, "public_code is required")
        val (target, code) = c.store.verificationCodes[publicCode] ?: throw ApiError(400, "인증번호를 다시 받아 주세요", "EXPIRED")
        if (c.request.bodyString("auth_code") != code) throw ApiError(400, "인증번호가 맞지 않아요", "WRONG_CODE")
        c.store.verificationCodes.remove(publicCode)
        val existing = c.store.members.firstOrNull { it.str("mobile") == target }
        return obj("existing_member_email" to existing?.str("email"), "is_duplicated_phone_number" to (existing != null), "message" to null, "success" to true,
            "registered_member" to existing?.let { obj("sno" to it.long("sno"), "email" to it.str("email"), "channel" to (it.str("channel") ?: "email"), "order_sno" to orderSno(it)) })
    }

    /** Sends a recovery code to the member the body's phone number or email names. */
    private fun recoveryCode(c: Call): JsonObject {
        val target = c.request.bodyString("phone_number") ?: c.request.bodyString("mobile") ?: c.request.bodyString("email")
            ?: throw ApiError(400, "phone_number or email is required")
        if (c.store.members.none { it.str("mobile") == target || it.str("email").equals(target, ignoreCase = true) })
            throw ApiError(404, "가입된 계정이 없어요", "NOT_FOUND")
        return issueCode(c)
    }

    /** The member a recovery code was sent to, once the body's code matches it. */
    private fun recoveredMember(c: Call): JsonObject {
        val publicCode = c.request.bodyString("public_code") ?: throw ApiError(400, "public_code is required")
        val (target, code) = c.store.verificationCodes[publicCode] ?: throw ApiError(400, "인증번호를 다시 받아 주세요", "EXPIRED_CODE")
        if (c.request.bodyString("auth_code") != code) throw ApiError(400, "인증번호가 맞지 않아요", "WRONG_CODE")
        c.store.verificationCodes.remove(publicCode)
        return c.store.members.first { it.str("mobile") == target || it.str("email").equals(target, ignoreCase = true) }
    }

    private fun resetPassword(c: Call): Any? {
        val sno = c.store.accessCodes.remove(c.request.bodyString("access_code") ?: throw ApiError(400, "access_code is required"))
            ?: throw ApiError(400, "인증을 다시 해 주세요", "EXPIRED_CODE")
        val password = c.request.bodyString("new_password") ?: throw ApiError(400, "new_password is required")
        if (password.length < 6) throw ApiError(400, "비밀번호는 6자 이상이어야 해요")
        c.store.member(sno)!!.addProperty("password", password)
        return null
    }

    private fun addressesOf(c: Call): MutableList<JsonObject> = c.user.addresses

    private fun address(c: Call): JsonObject {
        val sno = c.pathLong("address_sno")
        return addressesOf(c).firstOrNull { it.long("sno") == sno } ?: throw ApiError(404, "no address $sno", "NOT_FOUND")
    }
}
