// Stand-in for the app's backend (not part of the app): identity. IDP token endpoint (password, OTP and
// refresh grants) and OTP request under /idp/ and /identity/; the UM service (captcha, reset-password
// SMS code, password reset and change, app version history) under /um/api/v1/.
package stub.backend

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

private fun oauthError(error: String, description: String): Nothing =
    throw Refusal(400, mapOf("error" to error, "error_description" to description))

/** POST connect/token, form-urlencoded, grant_type password | otp | refresh_token. */
private fun State.token(form: Map<String, String>): Any {
    // A form with no grant_type falls to the last branch and gets unsupported_grant_type, and a
    // missing username, password, otp_code or refresh_token gets invalid_grant. RFC 6749 names
    // invalid_request for a request missing a required parameter, so this stub answers such
    // requests with a different error code from the standard one.
    val courier = when (form["grant_type"]) {
        "password" -> courierByPhone(form["username"])?.takeIf { it.password == form["password"] }
            ?: oauthError("invalid_grant", "invalid_username_or_password")
        "otp" -> {
            val courier = courierByPhone(form["username"]) ?: oauthError("invalid_grant", "invalid_username")
            val code = otpCodes[courier.phone]
            if (code == null || code.expiresAt < now() || code.value != form["otp_code"]?.trim()) {
                oauthError("invalid_grant", "invalid_otp_code")
            }
            otpCodes.remove(courier.phone)
            courier
        }
        "refresh_token" -> {
            val session = refreshTokens.remove(form["refresh_token"])
            if (session == null || session.expiresAt < now()) oauthError("invalid_grant", "invalid_refresh_token")
            courier(session.phone)
        }
        else -> oauthError("unsupported_grant_type", "grant_type must be password, otp or refresh_token")
    }
    return issueTokens(courier)
}

private fun checkNewPassword(new: String?, confirm: String?) {
    if (new == null || new.length < 6) invalid("newPassword", "رمز عبور باید حداقل ۶ کاراکتر باشد")
    if (new != confirm) invalid("confirmPassword", "تکرار رمز عبور با رمز عبور یکسان نیست")
}

/** A captcha picture: the answer's digits drawn as seven-segment bars (no fonts needed). */
private fun captchaPng(answer: String): ByteArray {
    val segments = listOf("abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgedc", "abc", "abcdefg", "abcdfg")
    val image = BufferedImage(24 * answer.length + 16, 48, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = java.awt.Color(235, 238, 245)
    g.fillRect(0, 0, image.width, image.height)
    g.color = java.awt.Color(40, 60, 140)
    answer.forEachIndexed { i, ch ->
        val x = 10 + i * 24
        val y = 8 + (i % 2) * 3
        for (s in segments[ch - '0']) when (s) {
            'a' -> g.fillRect(x, y, 14, 3)
            'b' -> g.fillRect(x + 12, y, 3, 15)
            'c' -> g.fillRect(x + 12, y + 14, 3, 15)
            'd' -> g.fillRect(x, y + 27, 14, 3)
            'e' -> g.fillRect(x, y + 14, 3, 15)
            'f' -> g.fillRect(x, y, 3, 15)
            'g' -> g.fillRect(x, y + 13, 14, 3)
        }
    }
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

fun Routes.identity() {
    val st = state
    for (prefix in listOf("/idp/", "/identity/")) post(prefix + "connect/token", auth = false) { st.token(form) }

    post("/idp/otp/request", auth = false) {
        val courier = st.courierByPhone(form["username"]) ?: invalid("invalid_user", "کاربری با این شماره یافت نشد")
        st.otpCodes[courier.phone] = Code(st.digits(5), now() + 120_000)
        mapOf("Message" to "کد ورود ارسال شد", "activity" to form["activity"], "expiresIn" to 120)
    }

    get(UM + "User/GetMobileAppVersionHistory", auth = false) {
        val asked = query("versionNumber")?.toIntOrNull() ?: invalid("versionNumber", "شماره نسخه الزامی است")
        val newest = st.seed.appVersions.maxByOrNull { it.versionNumber }
        mapOf("isForceUpdate" to (newest != null && asked < newest.versionNumber), "newestVersionName" to newest?.versionName)
    }

    get(UM + "User/GetCaptcha", auth = false) {
        val captcha = Captcha(st.secret(), st.secret(), st.digits(4), now() + 180_000)
        st.captchas[captcha.token] = captcha
        val host = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${exchange.localAddress.port}"
        mapOf(
            "captchaImgUrl" to "http://$host${UM}User/CaptchaImage/${captcha.token}",
            "captchaTokenValue" to captcha.token, "captchaTextValue" to captcha.textValue,
        )
    }

    get(UM + "User/CaptchaImage/{token}", auth = false) {
        val captcha = st.captchas[path("token")] ?: refuse(404, "captcha not found")
        Raw(captchaPng(captcha.answer), "image/png")
    }

    post(UM + "User/SendVerificationSmsForResetPassword", auth = false) {
        val courier = st.courierByPhone(form["Username"]) ?: invalid("username", "کاربری با این شماره یافت نشد")
        val captcha = st.captchas.remove(form["CaptchaTokenValue"])
        if (captcha == null || captcha.expiresAt < now() || captcha.textValue != form["CaptchaTextValue"] ||
            captcha.answer != form["CaptchaInputText"]?.trim()
        ) invalid("CaptchaInputText", "کد امنیتی اشتباه است")
        st.smsCodes[courier.phone] = Code(st.digits(5), now() + 180_000)
        done("کد تایید ارسال شد")
    }

    put(UM + "User/ResetPassword", auth = false) {
        val courier = st.courierByPhone(json.string("userName")) ?: invalid("username", "کاربری با این شماره یافت نشد")
        val code = st.smsCodes[courier.phone]
        if (code == null || code.expiresAt < now() || code.value != json.string("verificationCode")?.trim()) {
            invalid("verificationCode", "کد تایید اشتباه است")
        }
        checkNewPassword(json.string("newPassword"), json.string("confirmPassword"))
        courier.password = json.string("newPassword")!!
        st.smsCodes.remove(courier.phone)
        Raw("رمز عبور با موفقیت تغییر کرد")
    }

    put(UM + "Customer/ChangePassword") {
        if (json.string("oldPassword") != me.password) invalid("oldPassword", "رمز عبور فعلی اشتباه است")
        checkNewPassword(json.string("newPassword"), json.string("confirmPassword"))
        me.password = json.string("newPassword")!!
        done("رمز عبور با موفقیت تغییر کرد")
    }
}
