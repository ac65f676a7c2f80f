/*
 * Sends one fixed message through a hand-written SMTP conversation on port 25, all inside main.
 * The steps run in protocol order: read the greeting, then HELO, MAIL FROM, RCPT TO, DATA, the
 * headers and body, the end-of-data line, and QUIT. Each command is echoed to standard output and
 * written on the socket's output stream. After each step the shared BufferedReader reads one reply
 * line. The line is logged through ImprimirReportes, and an exception stops the run unless it
 * starts with the expected code.
 */
package utils;

import comun.ImprimirReportes;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

public class ClienteSMTP {
	
	
	public static void main(String[] args) throws Exception {
		
		Socket socket = null;		
		socket=new Socket("correo.example",25);
			
		InputStream is = socket.getInputStream();		
		
		InputStreamReader isr = new InputStreamReader(is);
		
		BufferedReader br = new BufferedReader(isr);
		
		// The server speaks first, so this read must come before any command is sent.
		String respuesta = br.readLine();
		ImprimirReportes.ImprimirReporte("1era respuesta: "+respuesta);
			
		// 220 is the ready greeting; any other first reply ends the run before anything is
		// written.
		if(!respuesta.startsWith("220")){
			throw new Exception("respuesta 220 no recibida del servidor.");
		}
		OutputStream os = socket.getOutputStream();
		String comando = "HELO yo\r\n";
		System.out.print(comando);
		// SMTP commands are ASCII lines ending in CRLF, so each string carries "\r\n" and is
		// encoded as US-ASCII.
		os.write(comando.getBytes("US-ASCII"));
		
		respuesta = br.readLine();
		ImprimirReportes.ImprimirReporte("Respuesta HELO: "+respuesta);			
		if(!respuesta.startsWith("250")){
			throw new Exception("respuesta 250 no recibida del servidor.");
		}
		
		String comandoMailFrom = "MAIL FROM:<remitente@correo.example>\r\n";
		System.out.print(comandoMailFrom);
		os.write(comandoMailFrom.getBytes("US-ASCII"));
		
		respuesta = br.readLine();		
		ImprimirReportes.ImprimirReporte("respuesta MAIL FROM: "+respuesta);	
		
		if(!respuesta.startsWith("250")){
			throw new Exception("respuesta 250 no recibida del servidor.");
		}
		String comandoRcpt = "RCPT TO:<destinatario@destino.example>\r\n";
		System.out.print(comandoRcpt);
		os.write(comandoRcpt.getBytes("US-ASCII"));
		
		respuesta = br.readLine();		
		ImprimirReportes.ImprimirReporte("respuesta RCPT TO: "+respuesta);	
		
		if(!respuesta.startsWith("250")){
			throw new Exception("respuesta 250 no recibida del servidor.");
		}
		 		
		String comandoData = "DATA\r\n";
		System.out.print(comandoData);
		os.write(comandoData.getBytes("US-ASCII"));
		
		respuesta = br.readLine();		
		ImprimirReportes.ImprimirReporte("respuesta DATA: "+respuesta);	
		
		// 354 means the server now takes raw message lines until the end-of-data marker, so
		// headers and body follow without further replies.
		if(!respuesta.startsWith("354")){
			throw new Exception("respuesta 354 no recibida del servidor.");
		}
		
		String comandoSubject = "Subject: Avisame si te llega este mail...\r\n";
		System.out.print(comandoSubject);
		os.write(comandoSubject.getBytes("US-ASCII"));
		
		
		
		
		// An empty line ends the headers; the lines after it form the body.
		String comandoSeparador = "\r\n";
		System.out.print(comandoSeparador);
		os.write(comandoSeparador.getBytes("US-ASCII"));
		
		String parte1 = "Estamos probando lo de Redes\r\n";
		System.out.print(parte1);
		os.write(parte1.getBytes("US-ASCII"));
		
		String parte2 = "Para entregar el 17...\r\n";
		System.out.print(parte2);
		os.write(parte2.getBytes("US-ASCII"));  		
		
		String parte3 = "Muchas gracias...que andes bien...\r\n";
		System.out.print(parte3);
		os.write(parte3.getBytes("US-ASCII"));
		
		String parte4 = "Saludos...\r\n";
		System.out.print(parte4);
		os.write(parte4.getBytes("US-ASCII"));
		
		// A line holding only a period ends the data; parte4 already ended its line, so the
		// leading CRLF adds one empty body line before the period.
		String parte5 = "\r\n.\r\n";
		System.out.print(parte5);
		os.write(parte5.getBytes("US-ASCII"));
		
		respuesta = br.readLine();
		ImprimirReportes.ImprimirReporte("respuesta  cuerpo del mensaje: "+respuesta);	
	
		// This 250 confirms the whole message was accepted.
		if(!respuesta.startsWith("250")){
			throw new Exception("respuesta 250 no recibida del servidor.");
		}
		
	
		String comandolQuit = "QUIT\r\n";
		System.out.print(comandolQuit);
		os.write(comandolQuit.getBytes("US-ASCII"));
		
		respuesta = br.readLine();		
		ImprimirReportes.ImprimirReporte("respuesta QUIT: "+respuesta);	
		
		if(!respuesta.startsWith("221")){
			throw new Exception("respuesta 221 no recibida del servidor.");
		}
		
		// The socket is closed only when every reply matched.
		socket.close();
	}

}
