// Stands in for App Inventor: no registry serves it.
package com.google.appinventor.components.runtime;

/* Anything on a screen. */
public interface Component {
}
