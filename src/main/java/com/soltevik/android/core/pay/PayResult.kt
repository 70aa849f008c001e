/*
 * Splits the raw text at "};" and reads each piece's name before "={" and its value after it,
 * minus a final "}". Only resultStatus and result are kept, and null input leaves both null.
 */
package com.soltevik.android.core.pay

/**
 * Alipay's PayTask.pay() answer, "resultStatus={9000};memo={...};result={...}", split into its
 * fields.
 */
class PayResult(rawResult: String?) {

    var resultStatus: String? = null
        private set

    var result: String? = null
        private set

    init {
        rawResult?.split("};")?.forEach {
            val value = it.substringAfter("={").removeSuffix("}")
            when (it.substringBefore("={")) {
                "resultStatus" -> resultStatus = value
                "result" -> result = value
            }
        }
    }
}
