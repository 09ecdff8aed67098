/*
 * Named HTTP status codes, including values outside the standard range, are used for comparing
 * response codes.
 */
package com.sollevan.zap.zapdriver.utils.constants

object HttpCodeConstants {

    const val HTTP_UNAUTHORIZED = 401

    const val Bad_Request = 400

    const val Haf_Silo_Exception = 612

    const val Not_Found = 609

    const val Model_Validation = 603

}
