/*
 * Mouse listener tying one fixed comment text to a component: pressing the component shows that
 * text in the given comment window, and leaving the component hides the window.
 */
package obnora.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class MausUeberAktion extends MouseAdapter
{
    private Kommentarfenster kommentarfenster;
    private String kommentar;

    public MausUeberAktion(Kommentarfenster kommentarfenster, String kommentar)
    {
        this.kommentarfenster = kommentarfenster;
        this.kommentar = kommentar;
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        // The press event is passed along with the text, so the window gets this press's pointer
        // details.
        this.kommentarfenster.anzeigen(kommentar, e);
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        // The window stays open when the pointer has moved onto it.
        if (!this.kommentarfenster.istMausAufKommentarfenster(e.getXOnScreen(), e.getYOnScreen()))
        {
            this.kommentarfenster.verstecken();
        }
    }
}
