/*
 * Builds a quiz-style applet layout: three labelled TRUE/FALSE lists, then a Grade button and a
 * 10-row, 25-column text area, all added in turn to a FlowLayout on a cyan content pane.
 * Components appear on screen in the order they are added, so moving an add call moves the
 * component.
 */
package junk;

import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextArea;

public class NewEmpty extends JApplet
{
    private JLabel[] choice = new JLabel[3];
    private JList[] listList;
    private JButton goButton;
    private String[] options = {"TRUE", "FALSE"};
    private JTextArea result;

    public void init()
    {
        // The long run of spaces makes a very wide label. When it is wider than the applet,
        // FlowLayout gives it a row of its own, which pushes each question group onto a separate
        // row.
        String sep = "                                           ;                                                                                                                                     ";
        Container contentPane = getContentPane();
        contentPane.setLayout(new FlowLayout());
        contentPane.setBackground(Color.cyan);
        choice = new JLabel[3];
        goButton = new JButton(" Grade ");
        listList = new JList[3];
        result = new JTextArea(10, 25);
        choice[0] = new JLabel("Question 1");
        contentPane.add(new JLabel(sep));
        contentPane.add(choice[0]);
        listList[0] = new JList(options);
        contentPane.add(listList[0]);
        contentPane.add(new JLabel(sep));
        choice[1] = new JLabel("Question 2");
        contentPane.add(new JLabel(sep));
        contentPane.add(choice[1]);
        listList[1] = new JList(options);
        contentPane.add(listList[1]);
        contentPane.add(new JLabel(sep));
        choice[2] = new JLabel("Question 3");
        contentPane.add(new JLabel(sep));
        contentPane.add(choice[2]);
        listList[2] = new JList(options);
        contentPane.add(listList[2]);
        contentPane.add(new JLabel(sep));

        contentPane.add(goButton);
        contentPane.add(result);
    }
}
