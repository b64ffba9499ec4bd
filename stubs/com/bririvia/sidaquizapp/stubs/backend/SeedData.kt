/*
 * Builds a new BackendState from the given config in one apply block: the school, the single quiz
 * list from patenteB, the videos with their topics and podcasts, then the codes and then the
 * accounts. The codes must come before the accounts, because registerCode is handed
 * code(idCodice)!!, which throws if that code was not added first. The personal sheet and the
 * meeting come last, and each call builds its lists afresh.
 */
package com.bririvia.sidaquizapp.stubs.backend

import com.bririvia.sidaquizapp.stubs.backend.BackendState.Answer
import com.bririvia.sidaquizapp.stubs.backend.BackendState.Book
import com.bririvia.sidaquizapp.stubs.backend.BackendState.Course
import com.bririvia.sidaquizapp.stubs.backend.BackendState.Group
import com.bririvia.sidaquizapp.stubs.backend.BackendState.Lesson
import com.bririvia.sidaquizapp.stubs.backend.BackendState.Question
import com.bririvia.sidaquizapp.stubs.backend.BackendState.QuizMode
import com.bririvia.sidaquizapp.stubs.backend.BackendState.Sheet
import com.bririvia.sidaquizapp.stubs.backend.BackendState.SheetItem
import com.bririvia.sidaquizapp.stubs.backend.BackendState.Topic

/**
 * The stand-in's starting data, all made up: one driving school (with an instructor, a vehicle
 * and its own picture on the home screen), one quiz list for the B licence with four questions in Italian and English, its books,
 * courses, groups and five sheets, five activation codes and two candidates.
 *
 * - mrossi / Patente2024 (mario.rossi@posta.example), IDCandidato 101: code AB7K2M9P4Q1XZ, linked
 *   to the school "Autoscuola Esempio" (IDAuto 1, IDMulti MS0001), one sheet from the school.
 * - giulia.bianchi@posta.example / Quiz2024go, IDCandidato 102 (no username, also Google with an
 *   ID token whose "sub" is google-sub-102): codes AB3F8H6J2L5NW and AB9R4T7V1Y6UC (no podcasts),
 *   no school.
 * - free codes: AB5G2D8S3K7PE (sold by the school), AB1W6E4R8T2YB (no school).
 */
object SeedData {

    private const val IT = 0
    private const val EN = 2
    private const val AB = 6

    private fun t(it: String, en: String) = mapOf(IT to it, EN to en)

    fun create(config: BackendState.Config = BackendState.Config()): BackendState = BackendState(config).apply {
        schools += BackendState.School(
            idAuto = 1, idMulti = "MS0001", nome = "Autoscuola Esempio", indirizzo = "Via delle Prove 1",
            localita = "Borgo Esempio", pv = "EX", email = "segreteria@autoscuola.example", telefono = "0100 000001",
            sito = "https://autoscuola.example", lat = 45.0, lon = 9.0,
            prodotti = listOf("QUIZ", "VIDEO", "MESSENGER", "AGENDA", "AULA"), onSgc = true,
            instructors = listOf(BackendState.Instructor(1, "Luca", "Verdi")),
            vehicles = listOf(BackendState.Vehicle(1, "XX000XX", "Utilitaria, cambio manuale")),
            stileHomepage = 3,
        )
        listati += patenteB()

        videos += BackendState.Video(7001, 1, t("Segnali di pericolo", "Danger signs"), "/video/7001.mp4", "/video/7001.jpg")
        videos += BackendState.Video(7002, 1, t("Limiti di velocità", "Speed limits"), "/video/7002.mp4", "/video/7002.jpg")
        videos += BackendState.Video(7003, 2, t("La partenza in salita", "Hill start"), "/video/7003.mp4", "/video/7003.jpg")
        videoTopics += BackendState.VideoTopic(1, "Segnaletica", "THEORY", null, 1, 1, AB, listOf(7001))
        videoTopics += BackendState.VideoTopic(2, "Norme di comportamento", "THEORY", null, 1, 2, AB, listOf(7002))
        videoTopics += BackendState.VideoTopic(3, "Guida pratica", "PRACTICE", 1, 2, 3, AB, listOf(7003))
        podcasts += BackendState.PodcastItem(1, "podcast/1.mp3", "Come si legge un segnale", 1, AB)
        podcasts += BackendState.PodcastItem(2, "podcast/2.mp3", "Le precedenze", 2, AB)

        addCode("AB7K2M9P4Q1XZ", idAuto = 1, idCodice = 5001)
        addCode("AB3F8H6J2L5NW", idCodice = 5002)
        addCode("AB9R4T7V1Y6UC", idCodice = 5003, podcasts = false)
        addCode("AB5G2D8S3K7PE", idAuto = 1, idCodice = 5004)
        addCode("AB1W6E4R8T2YB", idCodice = 5005)

        val mario = addAccount("mrossi", "mario.rossi@posta.example", "Patente2024", idCandidato = 101)
        registerCode(mario, code(5001)!!)
        val giulia = addAccount("", "giulia.bianchi@posta.example", "Quiz2024go", idCandidato = 102)
        giulia.socials[1] = "google-sub-102"
        registerCode(giulia, code(5002)!!)
        registerCode(giulia, code(5003)!!)

        // a sheet the school made for Mario (shown in "Quiz dell'autoscuola")
        personalSheets += Sheet(
            hw = 1101, lw = 1, listId = 1, idb = -1, idc = 0, idg = 0, num = 1, lesson = 0, groupName = "Autoscuola",
            tipo1 = 1, tipo2 = 1, mode = 2, title = "Scheda dell'autoscuola",
            items = listOf(101 to 1013, 102 to 1023, 103 to 1032, 104 to 1042)
                .mapIndexed { i, (q, a) -> SheetItem(110101L + i, q, a) },
            owner = 101,
        )
        meetings["aula-1"] = BackendState.Meeting("aula-1", "Lezione di teoria: segnali di pericolo")
    }

    private fun patenteB(): BackendState.QuizList {
        val questions = listOf(
            Question(101, lesson = 1, arg = 11, image = 101, text = t("Il segnale raffigurato", "The sign shown"), answers = listOf(
                Answer(1011, true, t("indica una curva pericolosa a destra", "warns of a dangerous bend to the right"),
                    t("Il triangolo con la curva verso destra preannuncia una curva pericolosa a destra.",
                        "The triangle with a bend to the right warns of a dangerous bend to the right.")),
                Answer(1012, false, t("obbliga a svoltare a destra", "requires you to turn right"),
                    t("È un segnale di pericolo, non un segnale di obbligo.", "It is a danger sign, not a mandatory sign.")),
                Answer(1013, false, t("preannuncia una strada senza uscita", "announces a dead end"),
                    t("La strada senza uscita ha un segnale quadrato blu.", "A dead end has a square blue sign.")),
            )),
            Question(102, lesson = 1, arg = 12, image = 0, text = t("La striscia longitudinale continua", "The continuous longitudinal line"), answers = listOf(
                Answer(1021, true, t("non deve essere oltrepassata", "must not be crossed"),
                    t("La striscia continua non si supera né si calpesta.", "A continuous line must not be crossed or driven on.")),
                Answer(1022, false, t("può essere superata per sorpassare", "can be crossed for to overtake"),
                    t("Non si può superare nemmeno per sorpassare.", "It cannot be crossed even to overtake."),
                    translationErrors = mapOf(EN to BackendState.TranslationError(2, 1, "Errore di traduzione",
                        "La frase inglese non è corretta grammaticalmente; il senso è quello del testo italiano.",
                        "may be crossed in order to overtake"))),
                Answer(1023, false, t("delimita le aree di parcheggio", "marks the parking areas"),
                    t("Le aree di parcheggio hanno strisce proprie.", "Parking areas have their own markings.")),
            )),
            Question(103, lesson = 2, arg = 21, image = 0,
                text = t("In autostrada, per le autovetture, il limite massimo di velocità", "On motorways, for cars, the speed limit"), answers = listOf(
                Answer(1031, true, t("è di 130 km/h, salvo diversa segnalazione", "is 130 km/h unless otherwise signposted"),
                    t("Il limite generale in autostrada è 130 km/h.", "The general motorway limit is 130 km/h.")),
                Answer(1032, false, t("è di 150 km/h in ogni caso", "is 150 km/h in every case"),
                    t("150 km/h non è un limite generale.", "150 km/h is not a general limit.")),
                Answer(1033, false, t("non esiste", "does not exist"),
                    t("In autostrada il limite esiste sempre.", "There is always a limit on motorways.")),
            )),
            // its image is a help image (extra 1), not the ministerial one
            Question(104, lesson = 2, arg = 22, image = 104, extra = 1, text = t("Le cinture di sicurezza", "Seat belts"), answers = listOf(
                Answer(1041, true, t("vanno allacciate anche dai passeggeri dei sedili posteriori", "must also be fastened by rear-seat passengers"),
                    t("L'obbligo vale per tutti gli occupanti.", "The rule applies to everyone in the car.")),
                Answer(1042, false, t("possono essere slacciate nei centri abitati", "may be unfastened in built-up areas"),
                    t("L'obbligo vale anche in città.", "The rule applies in towns too.")),
                Answer(1043, false, t("servono solo in autostrada", "are needed only on motorways"),
                    t("Servono su ogni strada.", "They are needed on every road.")),
            )),
        )
        fun all(vararg q: Int) = q.flatMap { id -> questions.first { it.id == id }.answers.map { id to it.id } }
        fun sheet(lw: Int, idb: Int, idg: Int, num: Int, lesson: Int, group: String, tipo1: Int, mode: Int, title: String, items: List<Pair<Int, Int>>) =
            // an exam sheet (tipo1 1) is a normal, timed exam (tipo2 1, ESAME_NORMALE); 0 would make it "facilitata"
            Sheet(1, lw, 1, idb, 0, idg, num, lesson, group, tipo1, if (tipo1 == 1) 1 else 0, mode, title,
                items.mapIndexed { i, (q, a) -> SheetItem(lw * 100L + i + 1, q, a) })
        return BackendState.QuizList(
            listId = 1, kid = AB, nome = "Patente B", verData = 3, lastVerData = 0, listType = 0, listPlugin = 0,
            languages = listOf(IT, EN), descr = "Quiz per la patente B (esempio)", title = "Patente B",
            lessons = listOf(
                Lesson(1, "/icons/lezione1.png", t("Segnali di pericolo", "Danger signs"), t(
                    "I segnali di pericolo hanno forma triangolare con bordo rosso e si trovano circa 150 metri prima del pericolo.",
                    "Danger signs are triangular with a red border and stand about 150 metres before the hazard.")),
                Lesson(2, "/icons/lezione2.png", t("Norme di comportamento", "Rules of conduct"), t(
                    "Il conducente regola la velocità secondo la strada, il traffico e i limiti; tutti gli occupanti allacciano le cinture.",
                    "Drivers adapt their speed to the road, the traffic and the limits; everyone on board wears a seat belt.")),
            ),
            topics = listOf(
                Topic(1, 11, 1, t("Curve pericolose", "Dangerous bends")),
                Topic(2, 12, 1, t("Segnaletica orizzontale", "Road markings")),
                Topic(3, 21, 2, t("Limiti di velocità", "Speed limits")),
                Topic(4, 22, 2, t("Dispositivi di sicurezza", "Safety devices")),
            ),
            questions = questions,
            books = listOf(
                Book(0, "Quiz per Argomento", listOf(Course("Teoria", 0, listOf(
                    Group("Segnali di pericolo", 1, 1), Group("Norme di comportamento", 2, 2))))),
                Book(1, "Schede d'esame", listOf(Course("Esame", 0, listOf(Group("Schede d'esame", 0, 0))))),
                Book(2, "Quiz Difficili", listOf(Course("Difficili", 0, listOf(Group("Quiz difficili", 0, 0))))),
            ),
            modes = listOf(
                // true/false, one statement a page; the exam: 4 quizzes, at least 3 right, 5 minutes
                QuizMode(1, answerMode = 0, answerSubMode = 0, quizCount = 6, minimumAnswers = 5, maximumTime = 10, answerCount = 1),
                QuizMode(2, answerMode = 0, answerSubMode = 0, quizCount = 4, minimumAnswers = 3, maximumTime = 5, answerCount = 1),
                // one right answer among three of the same question: 2 questions, at least 1 right
                QuizMode(3, answerMode = 1, answerSubMode = 0, quizCount = 2, minimumAnswers = 1, maximumTime = 10, answerCount = 3),
                // the review of errors (GetRipasso): true/false, as many statements as it returns, all right to pass
                QuizMode(4, answerMode = 0, answerSubMode = 0, quizCount = null, minimumAnswers = null, maximumTime = 10, answerCount = 1),
            ),
            sheets = listOf(
                sheet(1, 0, 0, 1, 1, "Segnali di pericolo", 2, 1, "Segnali di pericolo 1", all(101, 102)),
                sheet(2, 0, 1, 1, 2, "Norme di comportamento", 2, 1, "Norme di comportamento 1", all(103, 104)),
                sheet(3, 1, 0, 1, 0, "Schede d'esame", 1, 2, "Scheda d'esame 1", listOf(101 to 1011, 102 to 1022, 103 to 1031, 104 to 1043)),
                sheet(4, 1, 0, 2, 0, "Schede d'esame", 1, 2, "Scheda d'esame 2", listOf(101 to 1012, 102 to 1021, 103 to 1033, 104 to 1041)),
                sheet(5, 2, 0, 1, 0, "Quiz difficili", 2, 3, "Quiz difficili 1", all(102, 104)),
            ),
        )
    }
}
