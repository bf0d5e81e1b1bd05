/*
 * Checks the util classes without a database: month names and numbers, days per month, amounts
 * written out in Portuguese words, a Document that limits text length, and a scan of the main
 * sources for image names that must exist as class-path resources. The scan reads a path relative
 * to the working directory, so it expects to run from the project root.
 */
package renvodor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JTextField;

import org.junit.Test;

public class UtilTest {

    @Test
    public void mesesConvertemNosDoisSentidosEContamOsDias() {
        assertEquals("Janeiro", ManipulaMeses.getMesPorExtenso(1));
        assertEquals("Dezembro", ManipulaMeses.getMesPorExtenso(12));
        assertEquals(3, ManipulaMeses.getMesNumerico("Março"));
        // getMesCalendar turns Calendar's 0-based month into 1 to 12, and getCalendarMes goes
        // back: JANUARY (0) gives 1, and 12 gives DECEMBER (11).
        assertEquals(1, ManipulaMeses.getMesCalendar(Calendar.JANUARY));
        assertEquals(Calendar.DECEMBER, ManipulaMeses.getCalendarMes(12));
        // February follows the Gregorian leap rule: 2024 is divisible by 4 and has 29 days, while
        // 1900 is divisible by 100 but not by 400 and has 28.
        assertEquals(29, ManipulaMeses.getNumeroDiasMes(2, 2024));
        assertEquals(28, ManipulaMeses.getNumeroDiasMes(2, 2023));
        assertEquals(28, ManipulaMeses.getNumeroDiasMes(2, 1900));
        assertEquals(30, ManipulaMeses.getNumeroDiasMes(4, 2023));
    }

    @Test
    public void valorPorExtenso() {
        // 1234.56 splits into 1234 reais and 56 centavos joined by "e"; 1 takes the singular
        // "real", and 100 gives "cem" while 119 gives "cento".
        assertEquals("mil duzentos e trinta e quatro reais e cinquenta e seis centavos", new JExtenso(1234.56).toString());
        assertEquals("um real", new JExtenso(1).toString());
        assertEquals("quinze reais", new JExtenso(15).toString());
        assertEquals("cem reais", new JExtenso(100).toString());
        assertEquals("cento e dezenove reais", new JExtenso(119).toString());
        assertEquals("dois mil e quinhentos reais", new JExtenso(2500).toString());
        // With no whole part, only the centavos are written.
        assertEquals("noventa e nove centavos", new JExtenso(0.99).toString());
    }

    @Test
    public void documentoRecusaOQuePassaDoLimite() throws Exception {
        JTextField campo = new JTextField();
        campo.setDocument(new FixaQuantidadeCaracteresJTextField(5));
        campo.setText("abc");
        // Inserting four characters after three, with a limit of 5, keeps only the first two of
        // the insert, so the text is cut to abcde rather than the whole insert being dropped.
        campo.getDocument().insertString(3, "defg", null);
        assertEquals(5, campo.getText().length());
        assertEquals("abcde", campo.getText());
    }

    @Test
    public void todaImagemQueOCodigoCarregaEstaNoClassPath() throws Exception {
        // Matches a quoted literal that is a bare file name ending in .png, .PNG or .gif, with or
        // without the /renvodor/imagens/ prefix. Group 2 holds the name alone, and every match is
        // looked up under /renvodor/imagens/ in either case.
        Pattern nome = Pattern.compile("\"(/renvodor/imagens/)?([\\w]+\\.(png|PNG|gif))\"");
        int encontradas = 0;
        try (Stream<Path> fontes = Files.walk(Paths.get("src/main/java"))) {
            List<Path> arquivos = fontes.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList());
            for (Path arquivo : arquivos) {
                Matcher m = nome.matcher(new String(Files.readAllBytes(arquivo), "UTF-8"));
                while (m.find()) {
                    encontradas++;
                    assertNotNull(arquivo + ": " + m.group(2), getClass().getResource("/renvodor/imagens/" + m.group(2)));
                }
            }
        }
        // The report logo lives in another folder and is checked on its own.
        assertNotNull(getClass().getResource("/renvodor/relatorios/logo.png"));
        // Requiring more than 45 matches makes the test fail if the pattern or the path finds
        // nothing, instead of passing with no checks.
        assertEquals(true, encontradas > 45);
    }
}
