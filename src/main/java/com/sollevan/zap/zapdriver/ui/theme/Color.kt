/*
 * Declares the app's colour palette as top-level Compose Color constants, each built from a packed
 * 0xAARRGGBB literal whose top byte is alpha. The values are read-only and visible to any code in
 * the package, with no logic beyond constructing each Color. Several names hold identical values,
 * but each is its own val, so editing one leaves its twins unchanged.
 */
package com.sollevan.zap.zapdriver.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The leading FF byte is full alpha, so 0xFF000000 is opaque with red, green and blue all zero.
 */
val black_000000 = Color(0xFF000000)
/**
 * Same value as grey4; a change here must be repeated there to keep them matched.
 */
val cblack = Color(0xFF313131)
val black_242424 = Color(0xFF242424)
val blue_2B4BCC = Color(0xFF2B4BCC)

val grey_white = Color(0xFFFFFDFD)
val grey_606475 = Color(0xFF606475)
val grey_9DA1B4 = Color(0xFF9DA1B4)
val grey_E1E1F0 = Color(0xFFE1E1F0)
val grey_F0F0F5 = Color(0xFFF0F0F5)
val white = Color(0xFFFFFFFF)
/**
 * Same value as grey0.
 */
val background = Color(0xFFF4F4F4)

val grey_EFEFEF = Color(0xFFEFEFEF)
val grey0 = Color(0xFFF4F4F4)
val grey_btn = Color(0xFFE0E0E0)
val grey_555555 = Color(0xFF555555)
val grey_CCCCCC = Color(0xFFCCCCCC)
/**
 * Same value as grey2.
 */
val cool_grey = Color(0xFF98999A)
val grey1 = Color(0xFFC1C2C2)
val grey_F8F8F8 = Color(0xFFF8F8F8)
val grey_space = Color(0xFFF1F2F4)
val grey2 = Color(0xFF98999A)
val grey_AAAAAA = Color(0xFFAAAAAA)
val grey3 = Color(0xFF6F7070)
val grey4 = Color(0xFF313131)
val grey5 = Color(0xFF6E6F71)
val grey6 = Color(0xFF6B6B6B)
val grey_4C616B = Color(0xFF4C616B)
/**
 * Same value as grey_E7E9F0.
 */
val grey7 = Color(0xFFE7E9F0)
val grey_BCC0D3 = Color(0xFFBCC0D3)
val grey_E7E9F0 = Color(0xFFE7E9F0)
val grey_F0F0F0 = Color(0xFFF0F0F0)
val grey_717171 = Color(0xFF717171)
val grey_B7B7B7 = Color(0xFFB7B7B7)

val blue_2F52E0 = Color(0xFF2F52E0)
val blue_929FD3 = Color(0xFF929FD3)
val blue_E7EAF9 = Color(0xFFE7EAF9)
val blue_DCE1F7 = Color(0xFFDCE1F7)
val blue_001877 = Color(0xFF001877)
val blue_00B0FF = Color(0xFF00B0FF)
val blue_EBEEFC = Color(0xFFEBEEFC)
val blue_E9EBF6 = Color(0xFFE9EBF6)
val blue_C1CCF6 = Color(0xFFC1CCF6)
val orange_dark = Color(0xFFBD6704)
val orange_light = Color(0xFFD8A972)
val orange0 = Color(0xFFFFF3E5)
val orange1 = Color(0xFFFAB76A)
val orange2 = Color(0xFFF4900C)
/**
 * Alpha byte 0x33 is 51 of 255, so this orange draws at 20% opacity over whatever lies behind it.
 */
val orange_78807 = Color(0x33F78807)
val orange_F6CF9A = Color(0xFFFDF1E1)
val orange_F4900C = Color(0xFFF4900C)
val yellow0 = Color(0xFFFFF8D7)
val yellow1 = Color(0xFFFFC107)
val yellow2 = Color(0xFFE2C017)
val yellow_FFF7E7 = Color(0xFFFFF7E7)
val yellow_EA9202 = Color(0xFFEA9202)
val purple0 = Color(0xFFE8E5FD)
val purple1 = Color(0xFFA682F0)
val purple2 = Color(0xFF6B2EE6)

val black_454D54 = Color(0xFF454D54)
val black_3D4050 = Color(0xFF3D4050)
val green_ECFAF1 = Color(0xFFECFAF1)
val green0 = Color(0xFFD8F5E3)
val green1 = Color(0xFF75D79A)
val green2 = Color(0xFF3ECA74)
val green_14AE5C = Color(0xFF14AE5C)
val green_AFF4C6 = Color(0xFFAFF4C6)
val green_DCFDE7 = Color(0xFFDCFDE7)
val green_43B770 = Color(0xFF43B770)
val green_00A82D = Color(0xFF00A82D)
/**
 * Alpha 0x1A is 26 of 255, about 10% opacity, and the name carries that alpha before the RGB
 * digits 13C39C.
 */
val green_1A13C39C = Color(0x1A13C39C)
val green3 = Color(0xFF3ECA74)
val blue6 = Color(0xFF053E81)
val blue_EDEFF8 = Color(0xFFEDEFF8)
val blue_2E3D70 = Color(0xFF2E3D70)
val blue_455CA9 = Color(0xFF455CA9)

val blue_extra_light = Color(0xFFEDEFF8)
val blue0 = Color(0xFFE5F1FF)
val blue1 = Color(0xFF0776F7)
val blue2 = Color(0xFF7765EF)
val blue4 = Color(0xFF1B98E0)
val blue_EFFAFF = Color(0xFFEFFAFF)
val blue5 = Color(0xFF455CA9)
val blue4_1 = Color(0xFF3870FF)
val red0 = Color(0xFFFFDCDC)
val red_CE7E7 = Color(0xFFFCE7E7)
val red1 = Color(0xFFFD504F)
val red_F24822 = Color(0xFFF24822)

val orange_FAB114 = Color(0xFFFAB114)
val orange_FFECE1 = Color(0xFFFFECE1)
val orange_C34D0A = Color(0xFFC34D0A)
val yellow_FFF8EB = Color(0xFFFFF8EB)

/**
 * grey_space, grey_FF1F2F4 and grey_F1F2F4 hold this same value, 0xFFF1F2F4.
 */
val grey_1F2F4 = Color(0xFFF1F2F4)
val grey_white1 = Color(0xFFFFFFFF)
val grey_8F99A3 = Color(0xFF8F99A3)
val grey_737F8C = Color(0xFF737F8C)
val cblack_454D54 = Color(0xFF454D54)
val grey_FF1F2F4 = Color(0xFFF1F2F4)
val grey_D9D9D9 = Color(0xFFD9D9D9)
val grey_F1F2F4 = Color(0xFFF1F2F4)
val grey_FC7CCD1 = Color(0xFFC7CCD1)
val grey_FABB3BA = Color(0xFFABB3BA)
val grey_F8F99A3 = Color(0xFF8F99A3)
val red_FEF1616 = Color(0xFFEF1616)
val red_BF1212 = Color(0xFFBF1212)
val red_E2394D = Color(0xFFE2394D)
/**
 * blue_F455CA9, blue5 and blue_455CA9 hold this same value, 0xFF455CA9, whatever the name
 * suggests.
 */
val blue_FEF1616 = Color(0xFF455CA9)
val blue_F455CA9 = Color(0xFF455CA9)
val blue_F2E3D70 = Color(0xFF2E3D70)
/**
 * Kotlin hex digits ignore case, so this lowercase literal gives the same colour as blue4.
 */
val blue_1b98e0 = Color(0xFF1b98e0)
val blue_EBFBFF = Color(0xFFEBFBFF)
val blue_0074BA = Color(0xFF0074BA)
val grey_f8f9f9 = Color(0xFFF8F9F9)
val grey_F8F9F8 = Color(0xFFF8F9F8)
val blue_02124A = Color(0xFF02124A)
val blueEAEFFF = Color(0xFFEAEFFF)
val redF94646 = Color(0xFFF94646)
