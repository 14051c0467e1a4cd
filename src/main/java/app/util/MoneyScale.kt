package app.util

import java.math.RoundingMode

/** An amount of money as text, two decimals at most, rounded with [mode] (AppUtils.formatMoney). */
fun Float.moneyScale(mode: RoundingMode): String = AppUtils.formatMoney(this, mode)
