/*
 * Collects a user name and a masked password in a modal AWT dialog, using the older event methods
 * action and keyDown. Submit, or Enter with both fields filled, stores the texts in user and pass
 * and closes the dialog. Cancel closes it without reading the fields, so the getters then return
 * whatever was stored before, which is null on first use.
 */
package kim.awt.dialog;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

import kim.util.GridBag;

//------------------------------------------------------------------------------
/**    Login mit Benutzername und Passwort
*
*
*   @param Eltern-Frame
*   @param Titel des Dialog
*   @param Nachricht die im Dialog angezeigt wird
*
*   Eigenschaften: String user (Username)
*                  String pass (Passwort)
*
*   Restriktionen: -
*
*  @see Dialog
*/
//------------------------------------------------------------------------------

public class InlogDialog extends Dialog
{

    Label message = new Label("Please login!");
    TextField
        userName = new TextField(15),
        password = new TextField(15);
    Label
        userNameL = new Label("Username"),
        passwordL = new Label("Password");
    Panel
        buttons = new Panel(),
        invoer = new Panel();
    Button
        submit = new Button("Submit"),
        cancel = new Button("Cancel");
    String
        user,
        pass;

    public InlogDialog(Frame f, String title, String header)
    {
        super(f, title, true);
        setLayout(new BorderLayout(2,2));
        invoer.setLayout(new GridBagLayout());
        message.setText(header);
        // Typed password characters display as asterisks, but getText still returns the real text.
        password.setEchoChar('*');

        buttons.setLayout(new FlowLayout(FlowLayout.CENTER, 15, 15));
        buttons.add(submit);
        buttons.add(cancel);

        GridBag.constrain(invoer, message, 0,0, 2,1);

        GridBag.constrain(invoer, userNameL, 0,1, 1,1);
        GridBag.constrain(invoer, userName, 1,1, 1,1);
        GridBag.constrain(invoer, passwordL, 0,2, 1,1);
        GridBag.constrain(invoer, password, 1,2, 1,1);

        add("Center", invoer);
        add("South", buttons);
        validate();
        pack();
    }

    public boolean action( Event e, Object arg )
    {
        // Returning true marks the event as handled. Returning false, as for Cancel and for other
        // components, passes it on to the container.
        if( e.target == submit )
        {
            user = userName.getText();
            pass = password.getText();
            hide();
            dispose();
            super.hide();
            super.dispose();
            return true;
        }
        else if( e.target == cancel )
        {
            hide();
            dispose();
            super.hide();
            super.dispose();
            return false;
        }
        else return false;
    }

    public boolean keyDown( Event event, int key )
    {
    // The fields are read inside the condition from left to right: user is stored on every Enter,
    // and pass only if the name is non-empty. A name a with an empty password stores both values
    // but keeps the dialog open and hands the key to super.keyDown.
    if( key == '\n' && (!(user = userName.getText()).equals(""))
               && (!(pass = password.getText()).equals("")) )
        {
            hide();
            dispose();
            super.hide();
            super.dispose();
            return true;
        }
        else
        {
            return super.keyDown( event, key );
        }
    }

    public String getUserName() { return user; }

    public String getPassword() { return pass; }
}
