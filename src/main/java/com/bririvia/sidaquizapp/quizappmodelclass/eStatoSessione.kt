/*
 * Session states, each with an integer code held in value.
 */
package com.bririvia.sidaquizapp.quizappmodelclass

enum class eStatoSessione (val value: Int)
{
    /**
     * The only negative code; all others run from 0 to 8.
     */
    eSessioneClosed (-1),

    eDefault (0),
    ePlay (1),      //0x01
    ePause (2),     //0x02
    eSondaggio (3), //0x03
    eFigura (4),    //0x04
    eInit (5),      //0x05
    eRiconnessione(6),//0x06

    eFineSondaggio (7),
    eFineLezione (8)
}
