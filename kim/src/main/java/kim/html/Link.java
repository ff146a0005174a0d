/*
 * Serializable record of a link: a display name, a URL, a target window and up to two language
 * names. It renders them as an HTML anchor, optionally followed by the languages. When the first
 * language is null, getLanguage builds a modal dialog once and waits for the user to pick a
 * language.
 */
package kim.html;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

import kim.awt.choice.PreLoadChoice;
import kim.util.GridBag;

public class Link implements Serializable {

  static final long serialVersionUID = -7023729756732761080L;

  public Link (String name, String url, String target, String language,  String language2) {
    this.name = name;
    this.url = url;
    this.target=target;
    this.language=language;
    this.language2=language2;
  }
  public Link (String name, String url, String target) {
    // The shorter constructors set the first language to "Not specified" and the second to empty.
    this(name, url, target,"Not specified","");
  }
  public Link (String name, String url) {
    this(name, url, "","Not specified","");
  }
  public void setTarget (String t) {
    target = t;
  }
  public String getTarget () {
    return target;
  }
  public String getName() {
    return name;
  }
  public String getURL() {
    return url;
  }
  public String getLanguage() {
    if (language==null) {
        // The dialog is modal, so show() returns only after the button hides it. The chosen item
        // is then stored, so later calls skip the dialog.
        if (languageDialog==null) makeLanguageDialog();
        languageDialog.show();
        language=languages.getSelectedItem();
        return  languages.getSelectedItem();
    }
    return language;
  }
  public String getLanguage2() {
    // An empty second language is read as null, which getHTML uses to leave it out.
    if ("".equals(language2)) return null;
    return language2;
  }
  public String toString() {
    return getHTML("");
  }
  public String getHTML(String languageCode) {
    // For example, name Home, url a.html and an empty target give <A HREF="a.html"
    // TARGET="">Home</A>.
    return "<A HREF=\""+url+"\" TARGET=\""+target+"\">"+name+"</A>";
  }
  public String getHTML(boolean includeLanguage, String languageCode){
    if (includeLanguage) {
      // Each language name is looked up as a system property keyed language.code and falls back to
      // the name itself; French with code nl reads French.nl. The second language is shown only if
      // it is set and is not the placeholder choice.
      if ((getLanguage2()!=null) && (!getLanguage2().equals("--make a choice--"))) {
        return "<A HREF=\""+url+"\" TARGET=\""+target+"\">"+name+"</A> (in: "+System.getProperty(getLanguage()+"."+languageCode,getLanguage())+"; "+System.getProperty(getLanguage2()+"."+languageCode,getLanguage2())+")";
      } else {
        return "<A HREF=\""+url+"\" TARGET=\""+target+"\">"+name+"</A> (in: "+System.getProperty(getLanguage()+"."+languageCode,getLanguage())+")";
      }
    } else {
      return  getHTML(languageCode);
    }
  }

  /**
   * Adds a label with the link name, the "languages" PreLoadChoice and a button that hides the
   * dialog, placing them through GridBag.constrain.
   */
  protected void makeLanguageDialog() {
    languageDialog = new Dialog(new Frame(),"Enter language",true);
    urlText = new Label(name);
    languages =new PreLoadChoice("languages");
    addLanguage = new Button("Add language");
    languageDialog.setLayout(new GridBagLayout());
    GridBag.constrain(languageDialog,urlText,1,1,1,1,5,5,5,5);
    GridBag.constrain(languageDialog,languages,1,2,1,1,5,5,5,5);
    GridBag.constrain(languageDialog,addLanguage,1,3,1,1,5,5,5,5);
    languageDialog.validate();
    languageDialog.pack();
    languageDialog.requestFocus();
    addLanguage.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e){
                languageDialog.hide();
          }
    });
  }
  String target="";
  String url="";
  String name="";
  String language ="";
  String language2 ="";
  Label urlText;
  PreLoadChoice languages;
  Button addLanguage;
  Dialog languageDialog;
}
