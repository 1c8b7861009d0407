/*
 * Declares no members; Base exists only so the graph has an instance to hand over.
 */
package config

/**
 * Handed to the resolution list by the graph; the list reads nothing from it.
 */
interface LanguageStore {

    class Base : LanguageStore
}
