package com.bririvia.sidaquizapp.main.mainactivity.model

import androidx.compose.ui.unit.Dp
import com.bririvia.sidaquizapp.composeutility.ComponentInfo
import com.bririvia.sidaquizapp.composeutility.PointDp
import com.bririvia.sidaquizapp.composeutility.PointF

/**
 * Classe per il calcolo delle geometrie della bottoniera di selezione delle icone
 * del componente. Definite le dimensioni delle icone principali calcola origine e
 * dimensione del rettangolo di selezione.
 * Il calcolo si basa sulla proprietà "fractionOffsetListato"
 */
data class IconaCandidatoGeometry (
        val candidatoSize: ComponentInfo,
        val listatoSize: ComponentInfo = candidatoSize.scaleSize(0.5f),
        val fractionOffsetListato: PointF = PointF(0.7f, 0.3f))
{

        /** Rettangolo d'ingombro dell'intera bottoniera pari al rettangolo dell'icona principale
         *  esteso dall'ampiezza espansa delle icone
         */
        val componentSize: ComponentInfo
                get() = originListato.let{o ->
                        ComponentInfo(
                                width = candidatoSize.width
                                        + (candidatoSize.width -o.x),
                                height = candidatoSize.height
                                                + (-o.y))
                }

        /** Origine delle icone espanse
         */
        val originListato: PointDp
                get() = PointDp(
                                x=candidatoSize.width -listatoSize.getScaleWidth(fractionOffsetListato.x),
                                y=-listatoSize.getScaleWidth(fractionOffsetListato.y))

        /**
         * Centres the main icon horizontally and lifts it half its width above the bottom edge;
         * widthMax 200dp, width 40dp gives x 80dp, y heightMax minus 20dp.
         */
        fun getOriginComponent(widthMax: Dp, heightMax: Dp): PointDp = candidatoSize.getScaleWidth(0.5f).let{size ->
                PointDp(x= widthMax * 0.5f - size,
                                y= heightMax - size)
        }

        /**
         * Same x, but y is minus half the width, so half the icon sits above the top edge.
         */
        fun getOriginTopComponent(widthMax: Dp, heightMax: Dp): PointDp = candidatoSize.getScaleWidth(0.5f).let{size ->
                PointDp(x= widthMax * 0.5f - size,
                        y= - size)
        }

        /**
         * Size ratio of expanded to main icon, 0.5 with the default listatoSize; zero candidate
         * width gives NaN or infinity.
         */
        val fractionListato: Float
                get() = listatoSize.width.value / candidatoSize.width.value

}
