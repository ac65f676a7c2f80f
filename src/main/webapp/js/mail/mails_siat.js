/* Correo desde el sistema: la ventana #dialogoMail la arma utils/mail/MailSIAT. */

/* Contactos: abre la ventana del correo con todos los contactos (campos ocultos "ocultoMail") como destino. */
function EnvioMailTodosContactos() {
	$('#accionGmail').val('Enviar_e-mail_a_todos');
	$('#toGmail').val($("input[name='ocultoMail']").map(function() { return this.value; }).get().join(', '));
	$('#resultadoDialogoMail').html('');
	mostrarCantidadCorreos();
	$('#dialogoMail').modal('show');
}

/* Contactos: muestra la lista de direcciones de todos los contactos. */
function ListarMailTodosContactos() {
	$('#dialogoMailsListado').html($("input[name='ocultoMail']").map(function() { return this.value; }).get().join(', '));
	$('#datosMails').modal('show');
}

/* El correo no salio: vuelve a abrir la ventana con lo escrito. */
function recuperarMensaje() {
	$('#dialogoMail').modal('show');
}
