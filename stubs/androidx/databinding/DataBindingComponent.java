// Stands in for the interface the data binding compiler generates into every app that uses data
// binding (androidx.databinding.DataBindingComponent). This app declares no instance binding
// adapters, so the generated interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
