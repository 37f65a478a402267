/*
 * State of a Web Key Directory lookup shown by the WKD dialog: idle (asking to search), searching,
 * keys found, none found, or failed with a message.
 */
package unnamed;

public abstract class WkdState {
}
