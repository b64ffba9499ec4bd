package com.bririvia.sidaquizapp.main.quiz.statistiche
