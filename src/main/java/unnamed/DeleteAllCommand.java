/*
 * Edit command that clears the whole buffer by replacing the range from 0 to the buffer's length
 * with the empty string.
 */
package unnamed;

public final class DeleteAllCommand implements EditCommand {
    @Override
    public final void execute(EditingBuffer editable) {
        editable.replace(0, editable.buffer.length(), "");
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        // Every instance equals every other and all share one class-based hash, which keeps
        // hashCode in line with equals.
        return Reflection.getOrCreateKotlinClass(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
