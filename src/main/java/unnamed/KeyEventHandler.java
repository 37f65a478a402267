/*
 * Receives key-down and key-up events as a node element, each returning a boolean.
 */
package unnamed;

import androidx.compose.ui.node.DelegatableNode;

import android.view.KeyEvent;

/**
 * Callback for handling key events.
 */
public interface KeyEventHandler extends DelegatableNode {
    boolean handleKeyDown(KeyEvent event);

    boolean handleKeyUp(KeyEvent event);
}
