/*
 * Lets an implementer hand out the SupportDatabase it exposes through getDelegate.
 */
package app.database;

import app.sqlite.SupportDatabase;

public interface DelegateProvider {
    SupportDatabase getDelegate();
}
