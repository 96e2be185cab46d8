// Stand-in for RxAndroidBle's ClientComponent (the client's dependency graph), which AppComponent implements.
package app.component;

public interface ClientComponent {
    interface Builder {
    }
}
