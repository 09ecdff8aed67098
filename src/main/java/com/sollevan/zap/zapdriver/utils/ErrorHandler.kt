/*
 * Turns server error bodies into text for display; the bodies are JSON objects whose keys name
 * fields and whose values are arrays of messages. errorHandlerField joins the first messages of
 * two fields. errorHandlerRegisteration returns a single message, picked by a fixed key order.
 * httpErrorMessage takes the body out of a Retrofit HttpException and passes it to
 * errorHandlerRegisteration. org.json is used to test which keys are present, and
 * errorHandlerRegisteration reads most values through Gson.
 */
package com.sollevan.zap.zapdriver.utils

import com.google.gson.JsonParser
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException

// Returns the original text unchanged when it cannot be parsed
fun errorHandlerField(error: String): String {
    // errors keeps the raw text until every step has succeeded, so a failure after birthDate was
    // read still returns the input rather than a partial result.
    var errors: String = error
    try {
        val json = JSONObject(error)
        var fieldErrors = ""
        // Each present key adds its first array element and a newline:
        // {"birthDate":["a"],"nationalCode":["b"]} gives "a\nb\n", and an object with neither key
        // gives an empty string.
        if (json.has("birthDate")) {
            // A value that is not an array fails the cast and throws, and the empty catch absorbs
            // it.
            fieldErrors += json.get("birthDate")
                .let { it as JSONArray }
                .get(0)
                .toString() + "\n"
        }
        if (json.has("nationalCode")) {
            fieldErrors += json.get("nationalCode")
                .let { it as JSONArray }
                .get(0)
                .toString() + "\n"
        }
        errors = fieldErrors

    } catch (e: Exception) {

    }
    return errors
}

fun errorHandlerAcqusition(error: String): String {
    var errors: String = ""
    try {
        val json = JSONObject(error)

    } catch (e: Exception) {


    }
    return errors
}

// Returns the original text unchanged when it cannot be parsed
fun errorHandlerRegisteration(error: String): String {
    try {
        val json = JSONObject(error)
        // Keys are tested in this order and the first one present wins, so
        // {"mobile":["A"],"cityId":["B"]} yields the mobile message. Keys are case-sensitive,
        // which is why message and Message are checked separately. An object with none of these
        // keys gives an empty string.
        return if (json.has("mobile")) {
            // Gson's toString gives the element's JSON form, so a string element keeps its
            // surrounding quotes.
            JsonParser.parseString(error).asJsonObject.get("mobile").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("cityId")) {
            JsonParser.parseString(error).asJsonObject.get("cityId").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("address")) {
            JsonParser.parseString(error).asJsonObject.get("address").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("provinceId")) {
            JsonParser.parseString(error).asJsonObject.get("provinceId").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("customError")) {
            JsonParser.parseString(error).asJsonObject.get("customError").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("newPassword")) {
            JsonParser.parseString(error).asJsonObject.get("newPassword").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("confirmPassword")) {
            JsonParser.parseString(error).asJsonObject.get("confirmPassword").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("verificationCode")) {
            JsonParser.parseString(error).asJsonObject.get("verificationCode").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("message")) {
            JsonParser.parseString(error).asJsonObject.get("message").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("Message")) {
            JsonParser.parseString(error).asJsonObject.get("Message").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("CaptchaInputText")) {
            JsonParser.parseString(error).asJsonObject.get("CaptchaInputText").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("error_description")) {
            // Unlike the other keys, error_description is read through org.json as a single value
            // rather than as an array, so its text comes back as stored.
            json.get("error_description").toString()
        } else if (json.has("phone")) {
            JsonParser.parseString(error).asJsonObject.get("phone").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("EndRangeTime")) {
            JsonParser.parseString(error).asJsonObject.get("EndRangeTime").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("birthDate")) {
            JsonParser.parseString(error).asJsonObject.get("birthDate").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("plateNumber")) {
            "" +
                    JsonParser.parseString(error).asJsonObject.get("plateNumber").asJsonArray.asList()[0]
        } else if (json.has("nationalCode")) {
            "" +
                    JsonParser.parseString(error).asJsonObject.get("nationalCode").asJsonArray.asList()[0]
        } else if (json.has("customerId")) {
            JsonParser.parseString(error).asJsonObject.get("customerId").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("amount")) {
            JsonParser.parseString(error).asJsonObject.get("amount").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("iban")) {
            JsonParser.parseString(error).asJsonObject.get("iban").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("oldPassword")) {
            JsonParser.parseString(error).asJsonObject.get("oldPassword").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("isAcceptedTerms")) {
            JsonParser.parseString(error).asJsonObject.get("isAcceptedTerms").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("username")) {
            JsonParser.parseString(error).asJsonObject.get("username").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("invalid_user")) {
            JsonParser.parseString(error).asJsonObject.get("invalid_user").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("invalid_mobile_number")) {
            JsonParser.parseString(error).asJsonObject.get("invalid_mobile_number").asJsonArray.asList()[0]
                .toString()
        } else if (json.has("error")) {
            JsonParser.parseString(error).asJsonObject.get("error").asJsonArray.asList()[0]
                .toString()
        } else {
            ""
        }

    } catch (e: Exception) {

        // A non-array value, an empty array or unparseable text all throw and fall through here,
        // returning the raw text.
        return error
    }
}

/**
 * The message a use case shows for a failed HTTP call: the error body read through
 * errorHandlerRegisteration, or the exception's own text ("HTTP 500 ...") when the body is empty.
 * The body can be read once, so a caller that already read it gets the exception's text.
 */
fun httpErrorMessage(e: HttpException): String {
    val body = e.response()?.errorBody()?.string()
    // A missing response, a missing body and an empty body all fall back to the exception's
    // message.
    return if (body.isNullOrEmpty()) e.message.toString() else errorHandlerRegisteration(body)
}
