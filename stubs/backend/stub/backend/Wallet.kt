// Stand-in for the app's backend (not part of the app): the wallet service under /wallet/api/v1/
// (info, activation, balance, history, cash-out request and confirm, IBAN list, create and activate).
package stub.backend

private val IBAN_FORMAT = Regex("IR\\d{24}")

private fun info(me: Courier) = mapOf(
    "customerId" to me.customerId, "verified" to me.wallet.verified, "ibanActive" to me.wallet.ibans.any { it.isActive },
)

/** 603: the app's "wallet is not active". */
private fun verified(me: Courier) = me.wallet.also { if (!it.verified) refuse(603, "کیف پول فعال نیست") }

private fun iban(i: Iban) = mapOf("iban" to i.iban, "isActive" to i.isActive)

fun Routes.wallet() {
    val st = state

    get(WALLET + "Wallet/Info") { info(me) }

    post(WALLET + "Wallet/Activate") {
        if (me.isDeactivate) refuse(403, "حساب کاربری شما غیرفعال است")
        me.wallet.verified = true
        info(me)
    }

    get(WALLET + "Wallet/GetBalance") {
        val w = verified(me)
        mapOf("balance" to w.balance.toString(), "availableBalance" to w.available.toString())
    }

    get(WALLET + "Wallet/GetHistory") {
        val w = verified(me)
        val from = query("FromCreateRequestDate")?.toLong() ?: Long.MIN_VALUE
        val to = query("ToCreateRequestDate")?.toLong() ?: Long.MAX_VALUE
        // the wallet screen's day buttons send Gregorian bounds (2026...), the range sheet Persian ones (1405...)
        val stamp: (Long) -> Long = if (from > 17_000_000_000_000_000L) ::gregorianLong else ::persianLong
        val found = w.history.filter { stamp(it.at) in from..to }.sortedByDescending { it.at }
        mapOf(
            "totalCount" to found.size, "pageSize" to found.size, "currentPage" to 1, "totalPages" to 1,
            "result" to found.map {
                mapOf(
                    "amount" to it.amount, "description" to it.description, "fromOrTo" to it.fromOrTo,
                    "transferId" to it.transferId, "transactionNumber" to it.transactionNumber,
                    "createDatePersian" to persianLong(it.at), "createDatePersianStr" to persianStr(it.at),
                )
            },
        )
    }

    post(WALLET + "Wallet/CashOut/{amount}") {
        val w = verified(me)
        val amount = path("amount").toLong()
        if (amount <= 0) invalid("amount", "مبلغ نامعتبر است")
        if (amount > w.available) invalid("amount", "مبلغ درخواستی بیشتر از موجودی قابل برداشت است")
        if (w.ibans.none { it.isActive }) invalid("iban", "شماره شبای فعالی ثبت نشده است")
        val uniqueId = st.secret()
        w.pending[uniqueId] = amount
        mapOf("uniqueId" to uniqueId, "ibanOwner" to me.name)
    }

    put(WALLET + "Wallet/ConfirmCashOut/{uniqueId}") {
        val w = verified(me)
        val amount = w.pending.remove(path("uniqueId")) ?: refuse(609, "درخواست برداشت یافت نشد")
        st.credit(me, -amount, "برداشت از کیف پول", w.ibans.first { it.isActive }.iban)
        done("برداشت انجام شد", "balance" to w.balance.toString())
    }

    get(WALLET + "Iban/GetIbans") { me.wallet.ibans.map(::iban) }

    post(WALLET + "Iban/CreateIban") {
        val number = json.string("Iban")?.replace(" ", "")?.uppercase()?.let { if (it.startsWith("IR")) it else "IR$it" }
        if (number == null || !IBAN_FORMAT.matches(number)) invalid("iban", "شماره شبا نامعتبر است")
        if (me.birthDate.isNotEmpty() && json.string("BirthDate")?.trim() != me.birthDate) {
            invalid("birthDate", "تاریخ تولد با اطلاعات صاحب حساب مطابقت ندارد")
        }
        if (me.wallet.ibans.any { it.iban == number }) refuse(613, "داده تکراری")
        val created = Iban(number, isActive = me.wallet.ibans.isEmpty())
        me.wallet.ibans += created
        iban(created)
    }

    put(WALLET + "Iban/Active/{iban}") {
        val chosen = me.wallet.ibans.firstOrNull { it.iban.equals(path("iban"), true) } ?: refuse(609, "شماره شبا یافت نشد")
        me.wallet.ibans.forEach { it.isActive = it === chosen }
        iban(chosen)
    }
}
