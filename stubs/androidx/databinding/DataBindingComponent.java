/*
 * Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves:
 * the component type that generated bindings and mappers pass along. No layout here declares
 * binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
