/*
 * Declares an abstract base class with an empty companion object and no other members.
 */
package app.prefs2

abstract class PrefsHolder {
    companion object
}
