/*
 * WorkManager's constraint controller (BaseConstraintController), the part the app's copies
 * override: a(workSpec) tells whether the work spec has this controller's constraint.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public abstract class hm {
    public abstract boolean a(WorkSpec workSpec);
}
