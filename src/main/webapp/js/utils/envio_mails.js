/* Olvido de clave: el resultado reemplaza el formulario. */
function enviarClave(pagina) {
	$.post(pagina, $('#datos').serialize(), function(html) {
		$('#resultadoReinicio').html(html);
	});
	return false;
}

/* Pedido de clave con el DNI escaneado adjunto. */
function solicitarClave(pagina) {
	$.ajax({ url: pagina, type: 'POST', data: new FormData(document.getElementById('datos')), processData: false, contentType: false,
		success: function(html) { $('#resultadoReinicio').html(html); } });
	return false;
}
