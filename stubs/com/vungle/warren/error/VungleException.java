/* Stand-in for the Vungle SDK 6 (com.vungle.warren.error), which no registry serves: the error given to the
   load and play callbacks. Nothing fails here, so nothing builds one. */
package com.vungle.warren.error;

public class VungleException extends Exception {
}
