/*
 * Pairs a visible character count with a flag for showing toggle content.
 */
package com.sollevan.zap.zapdriver.utils.expandabletext

data class ExpandableTextInfo(
    val visibleCharCount: Int,
    val shouldShowToggleContent: Boolean
)
