/*
 * Standalone demos run from main that write two Letter-size PDFs to fixed paths. The first
 * contains an image, a centered gray title and a second page. The second registers HeaderFooter,
 * which stamps an image and a line of text above the content area of each page.
 */
package utils.js.pdf.itext.ejemplos;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.FileOutputStream;

public class ItextPDFSIAT_Ejemplos {
	
	/**
	 * Fixed output paths for the two demos; their directories must already exist for
	 * FileOutputStream to open them.
	 */
	public static String archivo_imagen_y_texto = "/home/demo/archivo.pdf";
	public static String archivo_header = "/home/demo/archivo_header.pdf";
	
	
	public void createPdf_PDF_de_imagen_y_texto()
    {
        // Letter page with margins of 80 points left and right and 75 points top and bottom.
        Document documento = new Document(PageSize.LETTER, 80, 80, 75, 75);
        PdfWriter writer = null;
        try 
        {
            writer = PdfWriter.getInstance(documento, new FileOutputStream(archivo_imagen_y_texto));
        }
        catch (Exception ex)
        {
           ex.getMessage();
        }

        // Metadata is set before open(), while the document has not started yet.
        documento.addTitle("titulo del archivo pdf generado desde Java");
        documento.addAuthor("Modelo");
        documento.open();
        try
        {	       	
            // The relative path is resolved against the working directory. If the image cannot be
            // loaded, the error is printed and the document continues without it.
            Image imagen = Image.getInstance("varios/mundomacanudo.png");
            // 1 is the value of Element.ALIGN_CENTER.
            imagen.setAlignment(1);
            imagen.scalePercent(50);
            documento.add(imagen);
        }
        catch (Exception e)
        {
        	e.getMessage();
        	e.printStackTrace();
        }

        Paragraph parrafo = new Paragraph();
        parrafo.setAlignment(Paragraph.ALIGN_CENTER);
        parrafo.setFont(FontFactory.getFont("Sans", 20, Font.NORMAL, BaseColor.GRAY));
        parrafo.add("pdf generado desde Java");
        try
        {
        	documento.add(parrafo);
        }
        catch (DocumentException ex)
        {
        	ex.getMessage();
        	ex.printStackTrace();
        }

        // Starts page two; the paragraph added next lands there.
        documento.newPage();
        try
        {
            documento.add(new Paragraph("Segunda página"));
        }
        catch (DocumentException ex)
        {
            ex.getMessage();
            ex.printStackTrace();
        }
        
        documento.close();
        writer.close();
        
        
    }

	 /**
	  * At each page start it reloads the image and rebuilds both phrases, then draws them above
	  * the top margin. On Letter (612×792) with 80/75 margins, x = (532−80)/2 + 80 = 306, the page
	  * center. The image phrase is right-aligned there at y = 717+60 = 777, and the text is
	  * left-aligned from there at y = 727.
	  */
	 static class HeaderFooter extends PdfPageEventHelper
	    {
	        Phrase imgCabecera;
	        Phrase txtCabecera;
	        
	        Image imagen;


	          
	        public void onStartPage(PdfWriter writer, Document document)
	        {
	            try 
	            {
	    	        imagen = Image.getInstance("varios/mundomacanudo.png");
	    	        // The offset of −50 lowers the image 50 points below the phrase's baseline.
	    	        Chunk chunk = new Chunk(imagen, 0, -50);
	                imgCabecera = new Phrase(chunk);
	                txtCabecera = new Phrase("Conocimiento libre con software libre");
	            }
	            catch (Exception e) 
	            {
	            	e.getMessage();
	            }
	             
	            PdfContentByte cb = writer.getDirectContent();

	            ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT, imgCabecera,
	            		(document.right() - document.left()) / 2 + document.leftMargin(), document.top() + 60, 0);
	            
	            ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, txtCabecera,
	              (document.right() - document.left()) / 2 + document.leftMargin(), document.top() + 10, 0);
	        }
	          
	    }

	 /**
	  * Same document layout as the first demo, but the page event is registered before open() so
	  * that the header also appears on the first page.
	  */
	 public void createPdf_imagen_y_texto_en_header()
	    {
	        Document documento = new Document(PageSize.LETTER, 80, 80, 75, 75);
	        PdfWriter writer = null;
	        try 
	        {
	            writer = PdfWriter.getInstance(documento, new FileOutputStream(archivo_header));
	    	    // A new handler instance per document, since it keeps its image and phrases in
	    	    // fields.
	    	    HeaderFooter event = new HeaderFooter();
	    	    writer.setPageEvent(event);
	        }
	        catch (Exception ex)
	        {
	           ex.getMessage();
	        }

	        documento.addTitle("Archivo pdf generado desde Java");
	        documento.addAuthor("Demo");
	        documento.open();

	        Paragraph parrafo = new Paragraph();
	        parrafo.setAlignment(Paragraph.ALIGN_CENTER);
	        parrafo.setFont(FontFactory.getFont("Sans", 20, Font.BOLD, BaseColor.BLUE));
	        parrafo.add("PDF GENERADO DESDE JAVA");
	        try
	        {
	        	documento.add(parrafo);
	        }
	        catch (DocumentException ex)
	        {
	        	ex.getMessage();
	        }

	        documento.newPage();
	        try
	        {
	            documento.add(new Paragraph("Segunda página"));
	        }
	        catch (DocumentException ex)
	        {
	            ex.getMessage();
	        }
	        
	        documento.close();
	        writer.close();
	        
	        
	    }


	 
	
	/**
	 * Runs both demos in order, each on a fresh instance, writing to the two fixed paths.
	 */
	public static void main(String[] args) 
    {
     new ItextPDFSIAT_Ejemplos().createPdf_PDF_de_imagen_y_texto();
     new ItextPDFSIAT_Ejemplos().createPdf_imagen_y_texto_en_header();
        
    }

}
