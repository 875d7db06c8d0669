/*
 * Runs a two-screen MIDlet whose screens both take phone-number input. Starting shows a form with
 * a 200-character entry field, and choosing "Выбрать" opens a second form with a 20-character
 * field. On that form, Back returns to the first form and Exit ends the application.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class Text2MIDlet extends MIDlet implements CommandListener {
    private Command
            exitMidlet = new Command("Выход", Command.EXIT, 0),
            vibor = new Command("Выбрать", Command.SCREEN, 1),
            vozvrat = new Command("Назад", Command.BACK, 0);
    private Form myform;
    private Display mydisplay = Display.getDisplay(this);
    private TextField tf;

    public void startApp() {
        myform = new Form("DigiBox");
        myform.append(new TextField("Enter symbols: ", "" , 200 , TextField.PHONENUMBER));
        myform.addCommand(exitMidlet);
        myform.addCommand(vibor);
        myform.setCommandListener(this);
        mydisplay.setCurrent(myform);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    void exitRequested() {
        // The platform does not call destroyApp itself after notifyDestroyed, so cleanup must run
        // first.
        destroyApp(false);
        notifyDestroyed();
    }

    void helpRequested() {
    }

    public void commandAction(Command c, Displayable s) {
        // Commands are matched by reference, so only these exact instances trigger actions.
        if (c == exitMidlet) {
            exitRequested();
        }
        if (c == vozvrat) {
            // Returns to the form built in startApp, so text already entered there remains.
            mydisplay.setCurrent(myform);
        }
        if (c == vibor) {
            // A fresh form is built on each selection, so a number typed earlier is not kept.
            Form vtor=new Form("Это форма");
            TextField telefon= new TextField("Введите телефон: ","",20,TextField.PHONENUMBER);
            vtor.append(telefon);
            vtor.addCommand(vozvrat);
            vtor.addCommand(exitMidlet);
            vtor.setCommandListener(this);
            Display.getDisplay(this).setCurrent(vtor);
        }
    }
}
