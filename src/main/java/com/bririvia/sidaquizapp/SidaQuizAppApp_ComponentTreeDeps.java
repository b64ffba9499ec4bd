/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com.bririvia.sidaquizapp;

public final class SidaQuizAppApp_ComponentTreeDeps {
}
