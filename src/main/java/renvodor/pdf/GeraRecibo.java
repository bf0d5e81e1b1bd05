/*
 * Builds a one-page sale receipt as a PDF and writes it to the given file. The constructor only
 * stores the issuing company, the client, the sale and the target file. geraRecibo then opens an
 * A4 document and adds a header holding the logo and the title. Next comes a justified paragraph
 * with the company address, the client, the amount in figures and in words, the bird count and the
 * event date. A place-and-date line and a signature block follow. Errors are logged instead of
 * thrown, and the finally block closes the document and then the stream.
 */
package renvodor.pdf;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Font;
import com.itextpdf.text.Font.FontFamily;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import renvodor.model.Empresa;
import renvodor.model.Venda;
import renvodor.util.JExtenso;

public class GeraRecibo {

    /**
     * empresa issues and signs the receipt; cliente is only named as the payer.
     */
    private Empresa empresa, cliente;
    private Venda venda;
    private File file;

    public GeraRecibo(Empresa empresa, Empresa cliente, File file, Venda venda) {
        this.empresa = empresa;
        this.cliente = cliente;
        this.venda = venda;
        this.file = file;
    }

    public void geraRecibo() {

        Document documento = null;
        FileOutputStream fos = null;

        try {

            // The page is A4 with 50-point margins on every side.
            documento = new Document(PageSize.A4, 50, 50, 50, 50);

            fos = new FileOutputStream(file);

            SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");

            // The writer must be attached before open so that the document's content goes to fos.
            PdfWriter.getInstance(documento, fos);

            documento.open();

            Font font = new Font(FontFamily.TIMES_ROMAN, 16);
            Paragraph p = new Paragraph("Recibo da Venda Efetuada", font);
            p.setAlignment(Paragraph.ALIGN_CENTER);
            
            
            // Obtendo a imagem
            Image image = Toolkit.getDefaultToolkit().createImage(
                    getClass().getResource("/renvodor/relatorios/logo.png"));
            // The classpath logo is scaled to 120 by 50 pixels and converted to an iText image for
            // the header table.
            image = image.getScaledInstance(120, 50, Image.SCALE_AREA_AVERAGING);
            com.itextpdf.text.Image img = com.itextpdf.text.Image.getInstance(image, null);
            img.setAlignment(com.itextpdf.text.Image.ALIGN_CENTER);

            // The relative widths give the logo 30% and the title 70% of a table that spans 90% of
            // the available width and is centred.
            PdfPTable tableHeader = new PdfPTable(new float[]{0.3f, 0.7f});

            tableHeader.addCell(new PdfPCell(img));
            PdfPCell cell = new PdfPCell(p);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            tableHeader.addCell(cell);

            tableHeader.setHorizontalAlignment(Element.ALIGN_CENTER);
            tableHeader.setWidthPercentage(90);

            documento.add(tableHeader);

            // The leading spaces indent the first line of the justified receipt paragraph.
            String textoRecibo = "          A empresa ";

            textoRecibo += empresa.getNome();
            textoRecibo += " , localizada na Rua: " + empresa.getEndereco().getRua();
            textoRecibo += " , N. " + empresa.getEndereco().getNumero();
            textoRecibo += " - bairro " + empresa.getEndereco().getBairro();
            textoRecibo += " , na cidade de "
                    + empresa.getEndereco().getCidade() + " / " + empresa.getEndereco().getEstado();

            textoRecibo += " atesta que recebeu de "
                    + cliente.getNome();

            // The amount uses grouped thousands and two decimals in the default locale, and
            // JExtenso then spells the same value out in words inside parentheses.
            textoRecibo += " a importancia de R$ "
                    + String.format("%,.02f", venda.getValorTotal());

            JExtenso jExtenso = new JExtenso(venda.getValorTotal());

            textoRecibo += " (" + jExtenso.toString() + "),";

            // The inner parentheses force numeric addition before concatenation. With 30 females
            // and 20 males the text reads 50; without them it would read 3020.
            textoRecibo += " referente a venda de "
                    + (venda.getQuantidadeFemeas() + venda.getQuantidadeMachos())
                    + " unidades de aves no dia: ";
            textoRecibo += formato.format(venda.getEvento().getData()) + ".";

            font = new Font(FontFamily.TIMES_ROMAN, 14);
            p = new Paragraph(textoRecibo, font);
            p.setSpacingBefore(50);
            p.setAlignment(Paragraph.ALIGN_JUSTIFIED);
            documento.add(p);

            // The place line uses the company's city and state with today's date, not the sale
            // date.
            p = new Paragraph(empresa.getEndereco().getCidade()
                    + "-" + empresa.getEndereco().getEstado()
                    + ", " + formato.format(new Date()) + ".", font);
            p.setAlignment(Paragraph.ALIGN_CENTER);
            p.setSpacingBefore(50);
            documento.add(p);


            // The underscore line sits 60 points lower and marks where the signature goes, with
            // the company name and the responsible person printed beneath it.
            p = new Paragraph("_________________________________________________________");
            p.setAlignment(Paragraph.ALIGN_CENTER);
            p.setSpacingBefore(60);
            documento.add(p);

            p = new Paragraph(empresa.getNome(), font);
            p.setAlignment(Paragraph.ALIGN_CENTER);
            documento.add(p);
            
            p = new Paragraph("Resp. " + empresa.getResponsavel(), font);
            p.setAlignment(Paragraph.ALIGN_CENTER);
            documento.add(p);


        } catch (BadElementException ex) {
            // Each failure is logged at SEVERE and swallowed, so the method returns normally
            // whether or not the PDF was completed.
            Logger.getLogger(GeraRecibo.class.getName()).log(Level.SEVERE, null, ex);
        } catch (MalformedURLException ex) {
            Logger.getLogger(GeraRecibo.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(GeraRecibo.class.getName()).log(Level.SEVERE, null, ex);
        } catch (DocumentException ex) {
            Logger.getLogger(GeraRecibo.class.getName()).log(Level.SEVERE, null, ex);
        } finally {

            try {
                // Closing the document writes the pending PDF data to the stream, so it must come
                // before the stream is closed. A document opened with no content yet refuses to
                // close; that is logged so the stream is still closed.
                try {
                    documento.close();
                } catch (ExceptionConverter ex) {
                    Logger.getLogger(GeraRecibo.class.getName()).log(Level.SEVERE, null, ex);
                }
                // the stream is null when the file could not be opened
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException ex) {
                Logger.getLogger(GeraRecibo.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
