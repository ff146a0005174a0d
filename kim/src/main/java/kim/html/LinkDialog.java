/*
 * Modal form for creating or editing a Link, with text fields for URL, name and target and two
 * language choices. Showing it blocks until Add/Update or Cancel hides it. The caller then reads
 * getAction and, if that is true, getLink or getHTML for a link built from the fields as they were
 * when the button was pressed.
 */
package kim.html;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import kim.awt.choice.PreLoadChoice;
import kim.util.GridBag;

public class LinkDialog extends Dialog {


  public LinkDialog(Frame f, String m) {
    super(f,m,true);
    // Field initialisers run before this body, so every component placed here already exists.
    setLayout(new GridBagLayout());
    GridBag.constrain(this,URLL,1,1,1,1,5,5,5,5);
    GridBag.constrain(this,URL,2,1,2,1,5,5,5,5);
    GridBag.constrain(this,nameL,1,2,1,1,5,5,5,5);
    GridBag.constrain(this,name,2,2,2,1,5,5,5,5);
    GridBag.constrain(this,languagesL,1,3,1,1,5,5,5,5);
    GridBag.constrain(this,languages,2,3,2,1,5,5,5,5);
    GridBag.constrain(this,languages2L,1,4,1,1,5,5,5,5);
    GridBag.constrain(this,languages2,2,4,2,1,5,5,5,5);
    GridBag.constrain(this,targetL,1,5,1,1,5,5,5,5);
    GridBag.constrain(this,target,2,5,2,1,5,5,5,5);
    GridBag.constrain(this,addLink,2,6,1,1,5,5,5,5);
    GridBag.constrain(this,cancel,3,6,1,1,5,5,5,5);
    validate();
    pack();
    addLink.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e) {
          // Builds a new Link each time; the Link passed to show(Link) is only read and never
          // changed.
          newLink=true;
          link = new Link(name.getText(),URL.getText(),target.getText(),languages.getSelectedItem(),languages2.getSelectedItem());
          hide();
        }
    });
    cancel.addActionListener( new ActionListener(){
        public void actionPerformed(ActionEvent e) {
           // Cancel leaves link as it was, which is null if Add was never pressed.
           newLink=false;
           hide();
        }
    });
  }
  public void show(Link l) {
    setURL(l.getURL());
    setName(l.getName());
    setTarget(l.getTarget());
    // getLanguage may first open Link's own language dialog if the link has no language.
    setLanguage(l.getLanguage());
    setLanguage2(l.getLanguage2());
    addLink.setLabel("Update");
    super.show();
  }
  public boolean getAction() {
    return newLink;
  }
  public String getHTML() {
    // link is set only by the Add/Update button, so call this only after getAction returns true.
    return link.getHTML("");
  }
  public String getHTML(boolean includeLanguage) {
    return link.getHTML(includeLanguage,"");
  }
  public Link getLink() {
    return link;
  }
  public void setURL(String url) {
    URL.setText(url);
  }
  public String  getURL() {
    return URL.getText();
  }
  /**
   * These override Component's setName and getName, so the component name that AWT reports is the
   * text of the name field.
   */
  public void setName(String name) {
    this.name.setText(name);
  }
  public String getName() {
    return name.getText();
  }
  public void setTarget(String target) {
    this.target.setText(target);
  }
  public String getTarget() {
    return target.getText();
  }
  public void setLanguage(String language) {
    languages.select(language);

  }
  public String getLanguage() {
    return languages.getSelectedItem();
  }
  public void setLanguage2(String language) {
    languages2.select(language);
  }

  public String getLanguage2() {
    return languages2.getSelectedItem();
  }

  /**
   * pack() in the constructor uses this size, so the dialog opens at 500 by 250.
   */
  public Dimension getPreferredSize(){
      return new Dimension(500,250);
  }

  public Dimension getMinimumSize(){
      return new Dimension(500,250);
  }

  /**
   * Records which button closed the dialog last; it stays false until Add is pressed.
   */
  boolean newLink=false;
  TextField URL =new TextField(25);
  TextField name = new TextField(25);
  TextField target = new TextField(25);
  PreLoadChoice languages =new PreLoadChoice("languages");
  PreLoadChoice languages2 =new PreLoadChoice("languages");
  Label URLL = new Label("URL of the location");
  Label nameL = new Label("Display name");
  Label languagesL = new Label("Language");
  Label languages2L = new Label("Second language");
  Label targetL = new Label("Target window (same if left blank)");
  Button addLink = new Button("Add link");
  Button cancel = new Button("Cancel");
  Frame frame; Link link;
}
