/*
 * Adapts ViewDataBinding for bindings that only look up views. The constructor gives the
 * superclass zero observed fields and registers the binding on its root, and every rebinding hook
 * reports that nothing changed or is pending. Subclasses call this constructor first and then fill
 * their own final view fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What every binding of the app shares. Its layouts have no variables or expressions, so there is
 * nothing to observe or rebind: each binding only finds its views once.
 */
public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(Object component, View root) {
        super(component, root, 0);
        // The layout tag only tells DataBindingUtil.bind(root) which layout the root comes from.
        root.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) can find it
        // again.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False for every id, since the layouts declare no variables to receive a value.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
