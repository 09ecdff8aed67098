package com.sollevan.zap.zapdriver.utils.common

/**
 * Declaration order fixes each ordinal, starting with INIT at 0. Inserting or reordering entries
 * shifts every later ordinal.
 */
enum class DocumentType{
    INIT,FIRSTCARDNATIONAL,BACKCARDNATINAL,FIRSTIDENTITY,SECONDIDENTITY,THIRDIDENTITY,ACCOUNTCARD,TESTIMONIAL, DrivingLicenceImage/*گواهینامه*/, ConsentImage/*سند مشارکتدرامد*/, BankCardImage/*کارت بانکی*/, PromissoryNoteImage/*سفته*/, BoxReceiptImage/*رسید صندوق*/, ContractImage/*قرارداد همکاری*/, VehicleOwnershipFrontImage/*جلو کارت مالکیت*/, VehicleOwnershipBackImage/*پشت کارت مالکیت*/, VehicleCardBackImage/*پشت کارت خودرو*/, VehicleCardFrontImage/*جلو کارت خودرو*/,IdentityVideo,
}
