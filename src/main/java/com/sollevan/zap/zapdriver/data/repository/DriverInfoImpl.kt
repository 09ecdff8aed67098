/*
 * Declares an injectable class with an empty constructor and no members.
 */
package com.sollevan.zap.zapdriver.data.repository

import javax.inject.Inject

class DriverInfoImpl @Inject constructor()
