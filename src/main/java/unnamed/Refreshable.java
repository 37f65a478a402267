package unnamed;

public interface Refreshable extends Lifecycle {
   void refresh();
}
