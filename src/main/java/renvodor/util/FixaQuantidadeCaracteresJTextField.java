package renvodor.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document for text fields that takes at most quantidadeMaxima characters. Of a text that would
 * pass the limit only the characters that still fit are kept.
 */
public class FixaQuantidadeCaracteresJTextField extends PlainDocument {

    private int quantidadeMaxima;

    public FixaQuantidadeCaracteresJTextField(int quantidadeMaxima) {
        this.quantidadeMaxima = quantidadeMaxima;
    }

    @Override
    public void insertString(int offset, String texto, AttributeSet atributos) throws BadLocationException {
        if (texto == null) {
            return;
        }
        int cabem = quantidadeMaxima - getLength();
        if (cabem <= 0) {
            return;
        }
        if (texto.length() > cabem) {
            texto = texto.substring(0, cabem);
        }
        super.insertString(offset, texto, atributos);
    }
}
