/*
 * Holds one timeline entry: its title, its subtitle and the config that supplies its color.
 */
package com.sollevan.zap.zapdriver.utils

data class TimolineModel(
    var title : String,
    var subTitle : String,
    var config : TimoLineConfig
)
