/*
 * Page event handler used by getPaginaHTMLToPDF. At the start of each page it draws a header
 * image, and at the end it writes a right-aligned footer with the print time and the page number.
 */
package utils.js.pdf.itext;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.IOException;

import server.Server;

import utils.Utils;

public class PdfSiat extends PdfPageEventHelper{
	/**
	 * Reloads the image from Server.RUTA_WEB on every page, scales it to 58%, and draws it at the
	 * template's origin. The 569×250 template is placed at x=20, y=780, so on A4 only its lowest
	 * 62 points (842−780) fall on the page. If loading fails, the error is printed and the page
	 * has no header.
	 */
	public void onStartPage(PdfWriter writer, Document document) {
		Image imghead = null;
		PdfContentByte cbhead = null;
		try{
			imghead =Image.getInstance(Server.RUTA_WEB + "/img/pdf/pdfCabecera.png");
			imghead.setAbsolutePosition(0,0);
			imghead.setAlignment(Image.ALIGN_CENTER);
			imghead.scalePercent(58f);
			cbhead = writer.getDirectContent();						
			PdfTemplate tp = cbhead.createTemplate(569, 250);
			tp.addImage(imghead);
			cbhead.addTemplate(tp,20,780);
        } catch (BadElementException e) {
        	e.printStackTrace();
        } catch (IOException e) {
        	e.printStackTrace();
        } catch (DocumentException e) {
			e.printStackTrace();
		}
        
		Phrase imgCabecera = new Phrase(cbhead + "", FontFactory.getFont( FontFactory.TIMES_ROMAN, 7, Font.NORMAL));
		
	}
	
	
	public void onEndPage(PdfWriter writer, Document document) {
		
		// Read in onEndPage, so this is the number of the page being finished.
		int numeroPaginas = writer.getCurrentPageNumber();

        // x=570 is 25 points from the right edge of the 595-point-wide A4 page, and y=30 lies
        // inside the 60-point bottom margin, so the footer does not overlap the content.
        ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_RIGHT, new Phrase("Impreso el: "+Utils.getFechaHoraActual()+" - Pág. "+numeroPaginas), 570, 30, 0);
    } 

}
