/*
 * Integer range where Begin is included and End is excluded. The factories swap reversed input,
 * but the plain constructor does not check the order.
 */
package com.bririvia.sidaquizapp.main.quiz.dictionary

data class SRange(var Begin:Int = 0, var End:Int = 0){
    companion object{
        /**
         * last is inclusive and the order of the arguments doesn't matter: FromLast(3, 12) and
         * FromLast(12, 3) both give Begin 3, End 13.
         */
        fun FromLast(from: Int, last: Int): SRange{
            if (last >= from)
                return FromLength(from, last - from + 1)
            return FromLength(last, from - last + 1)
        }
        fun FromLength(from: Int, lengthDefault: Int): SRange {
            var range = SRange()
            range.Begin = from
            range.End = from + lengthDefault
            if(range.End < range.Begin)
                range.swapValues()
            return range
        }
    }
    public fun Size(): Int{
        return End - Begin
    }

    private fun swapValues(){
        var temp = this.End
        this.End = this.Begin
        this.Begin = temp
    }
    fun IsRangeEmpty(): Boolean{
        return End == Begin
    }
}
