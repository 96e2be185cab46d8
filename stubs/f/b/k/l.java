// Stand-in for AndroidX's androidx.appcompat.app.AppCompatActivity under its shrunk name f.b.k.l.
package f.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class l extends AppCompatActivity {
}
