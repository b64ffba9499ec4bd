package com.bririvia.sidaquizapp.main.aulainterattiva.model

/** Testo in una o due lingue. */
data class TestoDoppiaLingua(
	val primaria: String,
	val secondaria: String
) {
	/**
	 * Only primaria is checked, so text with only secondaria set counts as empty.
	 */
	val isNotEmpty: Boolean
		get() = primaria.isNotEmpty()

	/**
	 * Single-language text leaves secondaria empty.
	 */
	constructor(testo: String) : this(testo, "")
}
