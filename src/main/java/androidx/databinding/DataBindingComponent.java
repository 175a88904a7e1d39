package androidx.databinding;

/** The component that binding classes take: no binding adapter of this project needs an instance. */
public interface DataBindingComponent {
}
