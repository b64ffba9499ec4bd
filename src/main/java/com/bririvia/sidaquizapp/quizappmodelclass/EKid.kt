/*
 * Integer-coded EKid values 0 to 17 plus NO_CODE; only four carry a name.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class EKid(val value: Int, val nome: String) {
    PATENTINO(0,"") ,
    AM(1, "AM"),
    ADR(2,"") ,
    APC(3,"") ,
    NAU(4,"") ,
    NAUGENOVA(5,"") ,
    AB(6, "AB"),
    CRONO(7,"") ,
    CQC(8,"") ,
    SUP(9, "SUP"),
    REVAM(10,"") ,
    REVAB(11,"") ,
    REVSUP(12,"") ,
    REVCQC(13,"") ,
    WORK(14,"") ,
    KB(15,""),
    /**
     * This entry is named CQC, while the CQC entry's name is empty.
     */
    CQC22(16, "CQC"),
    NAU22(17,""),
    NO_CODE(-1, "");

    companion object {
        /**
         * Codes missing from the table map to NO_CODE, so both fromInt(42) and fromInt(-1) return
         * it.
         */
        fun fromInt(value: Int) = values().find { it.value == value } ?: NO_CODE
    }
}
