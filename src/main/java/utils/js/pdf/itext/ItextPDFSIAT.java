/*
 * Turns HTML into A4 PDF files with iText. generarPDF writes two HTML files under path: a preview
 * page with a download link to the PDF, and a temporary copy whose /siat2/ references are
 * rewritten to an absolute directory and whose MathML markers get a visible label.
 * getPaginaHTMLToPDF renders that copy through XMLWorker, with PdfSiat drawing a header and footer
 * on each page, and the copy is then deleted. getHTMLToPDF instead parses an HTML string with
 * HTMLWorker into a file under the temporary home directory, adding the class-level author and
 * creator metadata.
 */
package utils.js.pdf.itext;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.html.simpleparser.HTMLWorker;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.tool.xml.XMLWorkerHelper;

import comun.constantes.DATOS_GENERALES;
import comun.constantes.SCRIPT_BASH;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;

import server.Singleton;

import utils.ProcesosEnLinux;

public class ItextPDFSIAT {
	/**
	 * Metadata used only by getHTMLToPDF; these are public and non-final, so a reassignment
	 * affects every later call.
	 */
	public static String autor="Centro Modelo";
	public static String creador="Centro Modelo";
	
	/**
	 * The output path is Singleton.HOME_DIR_TEMPORAL + nombreArchivoPDF, joined directly, so any
	 * separator must already be in one of the two strings. Any exception, such as a missing
	 * directory or unparsable HTML, is printed and not rethrown, so the caller is not told of a
	 * failure.
	 */
	public static void getHTMLToPDF(String nombreArchivoPDF,String tituloPDF,String html) {
        try {
            Document documento = new Document(PageSize.A4);
                              
            // The writer must be attached before open() so that the content added afterwards is
            // written to the file.
            PdfWriter.getInstance(documento,
            		new FileOutputStream(Singleton.HOME_DIR_TEMPORAL + nombreArchivoPDF));
            
            documento.open();
                        
            documento.addAuthor(autor);
             
            documento.addCreator(creador);
                         
            documento.addCreationDate();
                         
            documento.addTitle(tituloPDF);
                         
            HTMLWorker htmlWorker = new HTMLWorker(documento);
            String html2 = "Este es el contenido HTML, bien en String o reemplazalo por el contenido del fichero del ejemplo anterior";

            html2 ="<div><a href=\"carrera/index.jsp?idOrganizacion=9194117389&amp;REFRESH=1414595692419&amp;registrarAcceso=Inicio\">Colegio Demo Norte (sin aulas disponibles)</a></div>";
            
            // Parses the html argument; HTMLWorker adds each element it builds straight into the
            // open document.
            htmlWorker.parse(new StringReader(html));
            // close() writes the end of the PDF and closes the output stream.
            documento.close();
                         
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Unlike getHTMLToPDF, nombreArchivoPDF is used as a full path here. The margins are 20 left
	 * and right, 70 top and 60 bottom. On A4, which is 842 points high, content stops at y=772,
	 * below the header that PdfSiat places from y=780. Checked exceptions are printed and rethrown
	 * as RuntimeException.
	 */
	public static void getPaginaHTMLToPDF(String nombreArchivoPDF,String nombrePaginaHTML) {
        try
        {
        	Document document = new Document(PageSize.A4, 20f, 20f, 70f, 60F);  
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(nombreArchivoPDF));
			PdfSiat pdf = new PdfSiat();
			// Registered before open() so that onStartPage also runs for the first page.
			writer.setPageEvent(pdf);
            document.open();
		
            // parseXHtml expects XHTML, which matches the explicitly closed meta and link tags
            // that generarPDF writes.
            XMLWorkerHelper.getInstance().parseXHtml(writer, document, new FileInputStream(nombrePaginaHTML));
            document.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (DocumentException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
	}

	public static void getHTMLToPDF_simil_paginaHTML(String nombreArchivoPDF,String html) {
      
    }

	
	/**
	 * path is the directory prefix where all files are written, joined directly with the file
	 * names. pathArchivosPDF is used only in the download link's href. tamLetra becomes the body's
	 * font size in pixels. I/O errors while writing the HTML files propagate, and rendering errors
	 * arrive as RuntimeException.
	 */
	public static void generarPDF(String path,String pathArchivosPDF,String nombreArchivoHTML,String nombreArchivoPDF,String contenido,String tamLetra) throws Exception{

		FileWriter f = new FileWriter(path + nombreArchivoHTML);
		BufferedWriter bw = new BufferedWriter(f);
		PrintWriter arch = new PrintWriter(bw);
	
		arch.println("<html  xmlns=\"http://www.w3.org/1999/xhtml\" >");
		arch.println("<head>");
		arch.println("<title>" + DATOS_GENERALES.SIGLA_SISTEMA + " - PDF</title>");
		arch.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\"></meta>");
		arch.println("<link rel=\"stylesheet\" href=\"" + "../css/siat_v44.css\" type=\"text/css\" charset=\"utf-8\"></link>");
		arch.println("<link rel=\"stylesheet\" href=\"" + "../css/siat_foro_v44.css\" type=\"text/css\" charset=\"utf-8\"></link>");
		arch.println("<script type=\"text/javascript\" src=\"../js/editorTexto/pluginMatematica/MathJax/2.7.4/MathJax.js?config=TeX-AMS_HTML&version=2.10\"></script>");
		
		arch.println("</head>");
		
		arch.println("<body style=\"font-size:"+tamLetra+"px\">");
		
		
		arch.println("<h1><center>Vista Previa</center></h1>");
		// The link is written before the PDF exists; it only resolves after getPaginaHTMLToPDF
		// below succeeds.
		arch.println("<div class=\"alert alert-info\"><a href=\""+pathArchivosPDF+nombreArchivoPDF+"\" target=\"_blank\" class=\"button\" >Descargar PDF</a> En el PDF generado"
				+ " no se podr&aacute; visualizar el contenido de f&oacute;rmulas, sonido, video, y de ciertas im&aacute;genes.</a></div><br/>");
		// contenido is inserted as raw markup, not escaped.
		arch.println( contenido );	
		
				
		arch.println("</body>");
		arch.println("</html>");
		
		// Closing flushes the buffered writer; without it the preview file could end up truncated
		// or empty.
		arch.close();

		

		// A second page with the same head, prefixed "PDF_", that exists only as input for the
		// renderer and is deleted at the end.
		FileWriter fPdf = new FileWriter(path +"PDF_"+ nombreArchivoHTML);
		BufferedWriter bwPdf = new BufferedWriter(fPdf);
		PrintWriter archPdf = new PrintWriter(bwPdf);
	
		archPdf.println("<html  xmlns=\"http://www.w3.org/1999/xhtml\" >");
		archPdf.println("<head>");
		archPdf.println("<title>" + DATOS_GENERALES.SIGLA_SISTEMA + " - PDF</title>");
		archPdf.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\"></meta>");
		archPdf.println("<link rel=\"stylesheet\" href=\"" + "../css/siat_v44.css\" type=\"text/css\" charset=\"utf-8\"></link>");
		archPdf.println("<link rel=\"stylesheet\" href=\"" + "../css/siat_foro_v44.css\" type=\"text/css\" charset=\"utf-8\"></link>");
		archPdf.println("<script type=\"text/javascript\" src=\"../js/editorTexto/pluginMatematica/MathJax/2.7.4/MathJax.js?config=TeX-AMS_HTML&version=2.10\"></script>");
		
		archPdf.println("</head>");
		
		archPdf.println("<body style=\"font-size:"+tamLetra+"px\">");
		
		
		// The preview was already written, so only the PDF copy is affected. For example,
		// src="/siat2/img/a.png" becomes this directory followed by img/a.png, so resources
		// resolve on the local disk.
		String pathAbsolutoProyecto = "C:\\Program Files\\Apache Software Foundation\\Tomcat 9.0\\webapps\\siat2\\";
		// literal replacement: the Windows path contains backslashes
		contenido = contenido.replace("/siat2/", pathAbsolutoProyecto);
		String contenidoFinal = analizarContenidoComplejo(contenido);
		
		archPdf.println( contenidoFinal );	
		
		archPdf.println("</body>");
		archPdf.println("</html>");
		
		// Must be closed before rendering so that the renderer reads the complete file.
		archPdf.close();

		try {
			ItextPDFSIAT.getPaginaHTMLToPDF(path + nombreArchivoPDF, path +"PDF_"+ nombreArchivoHTML);
		} finally {
			// Runs whether or not rendering throws; the preview HTML and any PDF produced are
			// kept.
			new File(path + "PDF_" + nombreArchivoHTML).delete();
		}

				
	}

	/**
	 * After the first '>' that follows each "MathML (base64)" marker, it inserts the label
	 * "F&oacute;rmula ". Example: with the marker at index 10 and '>' at 40, the label goes in at
	 * 41, and the next search starts at 40, past the marker, so the same marker is not matched
	 * again. If a marker has no later '>', the loop stops and the rest is left unchanged.
	 */
	private static String analizarContenidoComplejo(String contenido) {
		StringBuffer sb = new StringBuffer(contenido);
		int posCierre;
		int contFormula = sb.indexOf("MathML (base64)");
    	while(contFormula!=-1) {
    		posCierre = sb.indexOf(">", contFormula);
    		if (posCierre == -1) break;
    		sb.insert(posCierre+1, "F&oacute;rmula ");
    		contFormula = sb.indexOf("MathML (base64)",posCierre);
    	}
		return sb.toString();
	}
}
